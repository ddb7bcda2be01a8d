package com.obvevel.commerce.view;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets only letters, dots and spaces through; other typed or pasted characters are dropped.
 */
public final class AlphaDotSpaceInputFilter implements InputFilter {
    public static final AlphaDotSpaceInputFilter INSTANCE = new AlphaDotSpaceInputFilter();

    private AlphaDotSpaceInputFilter() {
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder(end - start);
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isLetter(c) || c == '.' || c == ' ') {
                kept.append(c);
            }
        }
        // null keeps the input as it is.
        return kept.length() == end - start ? null : kept;
    }
}
