/*
 * Receives the result of the category picker that ImsFilterBottomSheet opens. onApply replaces the
 * category filter's groups with the picker's groups and redraws the parent's chips from their
 * draft flags. onClear shows the parent's hidden dialog again.
 */
package com.obvevel.commerce.ui.ims.bottomsheet;

import com.obvevel.commerce.ui.ims.model.ImsFilter;
import com.obvevel.commerce.ui.ims.model.ImsFilterGroup;
import com.obvevel.commerce.ui.ims.model.ImsFilters;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class FilterCategoriesSelectionListener implements ImsFilterCategoryBottomSheet.CategoriesSelectionListener {
    public final ImsFilterBottomSheet sheet;

    public FilterCategoriesSelectionListener(ImsFilterBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onApply(@Nullable List<ImsFilterGroup> groups) {
        ImsFilter filter = ImsFilters.findCategoryFilter(sheet.getViewModel().filters);
        if (filter != null) {
            // The groups are replaced by reference, and the chips are drawn from tempSelected, so
            // nothing becomes applied until the parent's Apply runs.
            filter.groups = groups;
            sheet.addCategoryChips(groups);
        }
    }

    @Override
    public final void onClear() {
        if (sheet.dialogFragment != null) {
            sheet.dialogFragment.show();
        }
    }
}
