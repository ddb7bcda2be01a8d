package com.payu.upisdk.util;

// Masking helper for account numbers shown on settlement rows.
public final class MaskingUtils {
    private MaskingUtils() {
    }

    /** Masks all but the last visible characters, for example ("123456789012", 4) to "XXXXXXXX9012". */
    public static String mask(String value, int visible) {
        if (value.length() <= visible) {
            return value;
        }
        StringBuilder masked = new StringBuilder();
        for (int i = 0; i < value.length() - visible; i++) {
            masked.append('X');
        }
        return masked.append(value.substring(value.length() - visible)).toString();
    }
}
