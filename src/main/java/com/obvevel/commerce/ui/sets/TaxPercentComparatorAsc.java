package com.obvevel.commerce.ui.sets;

import java.util.Comparator;

import kotlin.text.u;

// Orders percentage labels such as "5%" by their numeric value
public final class TaxPercentComparatorAsc<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Labels must yield whole numbers, or Integer.parseInt throws NumberFormatException.
        return kotlin.comparisons.a.b(Integer.parseInt(u.Y((String) first, '%')), Integer.parseInt(u.Y((String) second, '%')));
    }
}
