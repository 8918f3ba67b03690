/*
 * Null-tolerant collection helpers served by a lazily created singleton: a null collection counts
 * as empty, and a null list becomes an empty read-only list.
 */
package com.draratix.util.javase;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class CollectionUtil {
	public static CollectionUtil getInstance() {
		return CollectionUtilHolder.INSTANCE;
	}

	private CollectionUtil() {
	}

	public boolean isEmpty(Collection<? extends Object> collection) {
		return collection == null || collection.isEmpty();
	}

	public <T> List<T> unmodifiableList(List<T> list) {
		// Returns a read-only view, so later changes to the passed list still show through it.
		return Collections.unmodifiableList((list == null) ? Collections.<T> emptyList() : list);
	}

	private static class CollectionUtilHolder {
		private static final CollectionUtil INSTANCE = new CollectionUtil();
	}
}
