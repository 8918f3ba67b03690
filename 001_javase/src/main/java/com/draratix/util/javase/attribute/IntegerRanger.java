/*
 * Holds an immutable pair of Integer positions that serializes by value. StatementTest reads them
 * as 0-based bounds with both ends included, so (1, 2) spans two rows.
 */
package com.draratix.util.javase.attribute;

import java.io.Serializable;

/**
 * A range of result positions, first and last, carried by value to a remote bean.
 */
public class IntegerRanger implements Serializable {
	private static final long serialVersionUID = 1L;
	private final Integer first;
	private final Integer last;

	public IntegerRanger(Integer first, Integer last) {
		super();
		this.first = first;
		this.last = last;
	}

	public Integer getFirst() {
		return first;
	}

	public Integer getLast() {
		return last;
	}

}
