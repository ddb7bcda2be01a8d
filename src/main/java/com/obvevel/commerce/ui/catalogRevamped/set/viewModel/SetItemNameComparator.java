/*
 * Orders SetVariantConfig objects by a label built as color/size - count and compared as strings;
 * both arguments must be SetVariantConfig or the casts throw ClassCastException.
 */
package com.obvevel.commerce.ui.catalogRevamped.set.viewModel;

import com.obvevel.commerce.ui.sets.dataModel.SetVariantConfig;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SetItemNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        SetVariantConfig leftConfig = (SetVariantConfig) left;
        // For example, color Red, size M and count 2 give "Red/M - 2", which sorts before "Red/S -
        // 1".
        String leftName = leftConfig.color + "/" + leftConfig.size + " - " + leftConfig.count;
        SetVariantConfig rightConfig = (SetVariantConfig) right;
        return ComparisonsKt.compareValues(leftName,
                rightConfig.color + "/" + rightConfig.size + " - " + rightConfig.count);
    }
}
