/*
 * Closes a Closeable quietly: every exception from close is caught and dropped, including the
 * NullPointerException that a null argument raises.
 */
package com.draratix.util.javase.io;

import java.io.Closeable;

public class CloseUtil {
	public static CloseUtil getInstance() {
		return CloseUtilHolder.INSTANCE;
	}

	private CloseUtil() {
	}

	public void close(Closeable closeable) {
		try {
			closeable.close();
		} catch (Exception e) {
		}
	}

	private static class CloseUtilHolder {
		private static final CloseUtil INSTANCE = new CloseUtil();

	}
}
