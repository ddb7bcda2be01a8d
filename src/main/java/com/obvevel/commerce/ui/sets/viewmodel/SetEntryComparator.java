/*
 * Orders SetVariantConfig entries by a text label built from color, size and count, compared as
 * strings.
 */
package com.obvevel.commerce.ui.sets.viewmodel;

import java.util.Comparator;

import com.obvevel.commerce.ui.sets.dataModel.SetVariantConfig;

public final class SetEntryComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        SetVariantConfig dataOne = (SetVariantConfig) a;
        // Labels look like "red/M - 10", so counts compare as text: "red/M - 10" sorts before
        // "red/M - 9".
        return kotlin.comparisons.ComparisonsKt.compareValues(dataOne.color + "/" + dataOne.size + " - " + dataOne.count , ((SetVariantConfig)b).color + "/" + ((SetVariantConfig)b).size + " - " + ((SetVariantConfig)b).count);
    }
}
