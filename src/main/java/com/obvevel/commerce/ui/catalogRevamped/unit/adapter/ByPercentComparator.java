/*
 * Orders percent labels by the whole number before the percent sign, so 5% sorts before 18%.
 */
package com.obvevel.commerce.ui.catalogRevamped.unit.adapter;

import java.util.Comparator;


public final class ByPercentComparator<T> implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        String leftLabel = (String) left;
        String rightLabel = (String) right;
        // Text without a percent sign is parsed whole, and text that is not an integer throws
        // NumberFormatException.
        return kotlin.comparisons.ComparisonsKt.compareValues(Integer.parseInt(kotlin.text.StringsKt.substringBefore(leftLabel, '%', leftLabel)), Integer.parseInt(kotlin.text.StringsKt.substringBefore(rightLabel, '%', rightLabel)));
    }
}
