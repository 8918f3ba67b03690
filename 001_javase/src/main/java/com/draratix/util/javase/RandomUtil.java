/*
 * Draws random ints from one shared Random held by a lazily created singleton.
 */
package com.draratix.util.javase;

import java.util.Random;

public class RandomUtil {

	public static RandomUtil getInstance() {
		return RandomUtilHolder.INSTANCE;
	}

	private final Random random = new Random();

	private RandomUtil() {
	}

	/**
	 * The result lies in [min, max): min 3 and max 5 call nextInt(2), giving 3 or 4; a bound of
	 * zero or less, or max not above min, throws IllegalArgumentException.
	 */
	public int random(int min, int max) {
		if (min > 0 && max > 0 && max - min > 0) {
			return min + random.nextInt(max - min);
		} else {
			throw new IllegalArgumentException("min,max must be positive. Anh max-min must be > 0");
		}
	}

	private static class RandomUtilHolder {
		private static final RandomUtil INSTANCE = new RandomUtil();
	}
}
