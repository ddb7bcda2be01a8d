package com.obvevel.commerce.ui.catalogRevamped.set.viewModel;

import com.obvevel.commerce.ui.sets.dataModel.SetVariantType;

import java.util.Comparator;
import java.util.Iterator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.Pair;

// Orders entries by the position of their first value among the set's variant types.
public final class VariantOrderComparator<T> implements Comparator {
    public final SetRevampViewModel viewModel;

    @Override
    public final int compare(Object left, Object right) {
        Pair first = (Pair) left;
        // Each compare scans the current setData.sizeVariants from the start, so the order always
        // follows the view model's latest list.
        Iterator<SetVariantType> it = this.viewModel.setData.sizeVariants.iterator();
        int firstIndex = 0;
        while (true) {
            if (!it.hasNext()) {
                // A value with no matching variant type gets -1, so unknown entries sort ahead of
                // every known type.
                firstIndex = -1;
                break;
            }
            if (ch.qos.logback.core.net.ssl.f.g(it.next().name, first.getFirst())) {
                break;
            }
            firstIndex++;
        }
        Pair second = (Pair) right;
        Iterator<SetVariantType> it2 = this.viewModel.setData.sizeVariants.iterator();
        int secondIndex = 0;
        while (true) {
            if (!it2.hasNext()) {
                secondIndex = -1;
                break;
            }
            if (ch.qos.logback.core.net.ssl.f.g(it2.next().name, second.getFirst())) {
                break;
            }
            secondIndex++;
        }
        return ComparisonsKt.compareValues(Integer.valueOf(firstIndex), secondIndex);
    }

    public VariantOrderComparator(SetRevampViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
