/*
 * Same parsing as the ascending comparator with the arguments swapped, so labels sort largest
 * first, for example 18%, 12%, 5%.
 */
package com.obvevel.commerce.ui.sets;

import java.util.Comparator;


// Orders percentage labels such as "5%" by their numeric value
public final class TaxPercentComparatorDesc<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(Integer.parseInt(kotlin.text.StringsKt.substringBefore((String) second, '%', (String) second)), Integer.parseInt(kotlin.text.StringsKt.substringBefore((String) first, '%', (String) first)));
    }
}
