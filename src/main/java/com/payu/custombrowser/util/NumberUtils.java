package com.payu.custombrowser.util;

// Number and account-text helpers shared by the order and settlement screens.
public final class NumberUtils {
    private NumberUtils() {
    }

    /** Rounds an amount to the nearest whole number, for example 249.5 to 250. */
    public static int roundToInt(double amount) {
        if (Double.isNaN(amount)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        if (amount > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        if (amount < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        return (int) Math.round(amount);
    }

    /** An account number of one or two characters is too short to mask and shows as it is. */
    public static String unmasked(String account) {
        return account;
    }
}
