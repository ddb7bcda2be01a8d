/*
 * Connects the category thumbnail selector to the widget product list. Applying a selection
 * replaces the activity's widget category ids with the chosen categories' ids, reloads the feed
 * and, if the selection bar is showing, triggers its action. Selecting a single category removes
 * its id from the value list of the applied "widget_category" filter.
 */
package com.obvevel.commerce.ui.dashboard;

import com.obvevel.commerce.api.model.catalog.category.ProductCategory;
import com.obvevel.commerce.api.model.dynamicFilter.SaveAppliedDynamicFilter;
import com.obvevel.commerce.view.multiselectionthumbnail.SolvMultiSelectThumbnailView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class WidgetCategorySelectionListener implements SolvMultiSelectThumbnailView.SelectionListener {
    public final WidgetLevelAllProductListActivity listActivity;

    public WidgetCategorySelectionListener(WidgetLevelAllProductListActivity listActivity) {
        this.listActivity = listActivity;
    }

    @Override
    public final void onFilterApplied(@NotNull List list, int i) {
        // Ids are collected in the order of the list; collectionSizeOrDefault presizes the list
        // from the collection size, or 10 for other iterables.
        List<String> arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(((ProductCategory) it.next()).getId());
        }
        // The activity gets its own ArrayList, so the activity's list is a different object from
        // the local one.
        this.listActivity.widgetCategoryIds = new ArrayList(arrayList);
        this.listActivity.collectHomeFeed();
        // 0 is View.VISIBLE: applying categories while the selection bar shows also runs the bar's
        // action through a programmatic click.
        if (this.listActivity.binding12.selectionBar.selectionBarContainer.getVisibility() == 0) {
            this.listActivity.binding12.selectionBar.selectionBarAction.performClick();
        }
    }

    @Override
    public final void onCategorySelected(@NotNull ProductCategory productCategory) {
        Map applied = this.listActivity.getFilterViewModel().appliedFilter.getApplied();
        // A missing filter entry or a null value list leaves nothing to remove.
        SaveAppliedDynamicFilter saveAppliedDynamicFilter = (SaveAppliedDynamicFilter) applied.getOrDefault("widget_category", null);
        List<String> lovsName = saveAppliedDynamicFilter != null ? saveAppliedDynamicFilter.getLovsName() : null;
        if (lovsName != null && lovsName.contains(productCategory.getId())) {
            // List.remove(Object) drops only the first matching id.
            lovsName.remove(productCategory.getId());
        }
    }
}
