/*
 * Builds colored, styled text. highlightMatch cuts the text around the first case-insensitive
 * match and passes each piece through applyColorAndStyle, which gives the piece's full length one
 * color span and one style span and wraps the result in a builder.
 */
package com.obvevel.commerce.utils;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import org.jetbrains.annotations.NotNull;

public final class SpannableUtils {
    /**
     * Applies color and style to a copy of [SpannableString] and wraps it in a builder.
     */
    @NotNull
    public static final SpannableStringBuilder applyColorAndStyle(@NotNull SpannableString string, int color, int style) {
        // The copy keeps the new spans off the caller's SpannableString.
        SpannableString temp = new SpannableString(string);
        temp.setSpan(new ForegroundColorSpan(color), 0, temp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        temp.setSpan(new StyleSpan(style), 0, temp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return new SpannableStringBuilder().append(temp);
    }

    /**
     * Highlights the first case-insensitive substring match within a string.
     */
    @NotNull
    public static final SpannableStringBuilder highlightMatch(@NotNull String text, @NotNull String highlight, int defaultColor, int highlightColor) {
        // The match slice takes highlight's length. For example, "Blue Shirt" with "shirt" gives
        // start 5, before "Blue ", match "Shirt" and an empty after. Text around the match is bold
        // in defaultColor, and the match is normal weight in highlightColor.
        int startIndex = kotlin.text.StringsKt.indexOf(text, highlight, 0, true);
        if (startIndex != -1) {
            SpannableString before = new SpannableString(text.substring(0, startIndex));
            SpannableString match = new SpannableString(text.substring(startIndex, startIndex + highlight.length()));
            SpannableString after = new SpannableString(text.substring(startIndex + highlight.length(), text.length()));

            return new SpannableStringBuilder()
                    .append(applyColorAndStyle(before, defaultColor, Typeface.BOLD))
                    .append(applyColorAndStyle(match, highlightColor, Typeface.NORMAL))
                    .append(applyColorAndStyle(after, defaultColor, Typeface.BOLD));
        } else {
            // With no match, the whole text is bold in defaultColor.
            return applyColorAndStyle(new SpannableString(text), defaultColor, Typeface.BOLD);
        }
    }
}
