package com.obvevel.commerce.view;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets only letters, digits and spaces through; other typed or pasted characters are dropped.
 */
public final class AlphanumericSpaceInputFilter implements InputFilter {
    public static final AlphanumericSpaceInputFilter INSTANCE = new AlphanumericSpaceInputFilter();

    private AlphanumericSpaceInputFilter() {
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder(end - start);
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isLetterOrDigit(c) || c == ' ') {
                kept.append(c);
            }
        }
        // null keeps the input as it is.
        return kept.length() == end - start ? null : kept;
    }
}
