/*
 * Compares two String labels by the integer before the first '%' sign, or the whole string when
 * there is none, so "5%" sorts before "12%".
 */
package com.obvevel.commerce.ui.catalogRevamped;

import java.util.Comparator;


// Orders labels such as "5%" by their whole-number value.
public final class PercentComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(Integer.parseInt(kotlin.text.StringsKt.substringBefore((String) t, '%', (String) t)), Integer.parseInt(kotlin.text.StringsKt.substringBefore((String) t2, '%', (String) t2)));
    }
}
