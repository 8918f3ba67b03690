/*
 * Callback pair that receives a result on success or on failure.
 */
package com.draratix.util.javase.communication;

public interface ActionResultHandler<T> {
	void handleSucceededResult(T result);

	void handleFailedResult(T result);
}
