package com.obvevel.commerce.ui.catalogRevamped;

import java.util.Comparator;

import kotlin.text.u;

// Orders labels such as "5%" by their whole-number value.
public final class PercentComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        // Integer.parseInt throws on non-integer labels, so values must be whole-number
        // percentages.
        return kotlin.comparisons.a.b(Integer.parseInt(u.Y((String) t, '%')), Integer.parseInt(u.Y((String) t2, '%')));
    }
}
