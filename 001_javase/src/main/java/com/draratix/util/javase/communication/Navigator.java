/*
 * Two-method contract for moving on after success or after failure.
 */
package com.draratix.util.javase.communication;

public interface Navigator {
	void redirectSuccess();

	void redirectFail();
}
