/*
 * Checks whether a string parses as a double, through one instance that a nested holder class
 * creates on first use.
 */
package com.draratix.util.javase.lang;

public class NumberUtil {

    public static NumberUtil getInstance() {
        return NumberUtilHolder.INSTANCE;
    }

    private NumberUtil() {
    }

    public boolean isNumber(String strInput) {
        try {
            // Null throws NullPointerException, which escapes the catch.
            Double.parseDouble(strInput);

            return true;
        } catch (NumberFormatException ex) {
            return false;
        }
    }

    private static class NumberUtilHolder {

        private static final NumberUtil INSTANCE = new NumberUtil();
    }
}
