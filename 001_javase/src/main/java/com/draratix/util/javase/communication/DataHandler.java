/*
 * Consumer contract that takes T items singly or as a list.
 */
package com.draratix.util.javase.communication;

import java.util.List;

public interface DataHandler<T> {
	void handle(T data);

	void handle(List<T> datas);
}
