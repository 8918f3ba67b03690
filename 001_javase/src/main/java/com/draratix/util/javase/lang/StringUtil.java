/*
 * A singleton, built lazily by a holder class on the first getInstance call, that strips every
 * character outside ASCII letters and digits from a string.
 */
package com.draratix.util.javase.lang;

public class StringUtil {

    public static StringUtil getInstance() {
        return StringUtilHolder.INSTANCE;
    }

    private StringUtil() {
    }

    /**
     * Keeps only ASCII letters and digits, e.g. "My File (1)!" gives "MyFile1".
     */
    public String replaceAllSpecialChar(String input) {
        // A null input throws NullPointerException. An input made only of symbols yields an empty
        // string.
        return input.replaceAll("[^A-Za-z0-9]", "");
    }

    private static class StringUtilHolder {

        private static final StringUtil INSTANCE = new StringUtil();
    }
}
