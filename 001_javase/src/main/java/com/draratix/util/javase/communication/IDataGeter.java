/*
 * Supplier contract that returns a single T or a list of them.
 */
package com.draratix.util.javase.communication;

import java.util.List;

public interface IDataGeter<T> {
	T getData();

	List<T> getMultiData();
}
