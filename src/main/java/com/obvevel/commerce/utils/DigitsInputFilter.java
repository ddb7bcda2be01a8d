/*
 * Accepts an edit whole or empties it: filter returns null, which keeps the inserted text, unless
 * one of its characters fails the digit pattern.
 */
package com.obvevel.commerce.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Rejects any input that contains a non-digit character.
 */
public final class DigitsInputFilter implements InputFilter {

    public static final DigitsInputFilter INSTANCE = new DigitsInputFilter();

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        boolean matches;
        String str = null;
        // Deletions arrive with start equal to end, so the loop is skipped and they always pass;
        // pasting "12a" stops at 'a' and inserts nothing.
        for (int index = start; index < end; index++) {
            matches = Pattern.compile("[1234567890]*").matcher(String.valueOf(source.charAt(index))).matches();
            if (!matches) {
                str = "";
                break;
            }
        }
        return str;
    }
}
