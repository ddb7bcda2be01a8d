/*
 * Builds the sort state the inventory screen starts from: one date-modified query holding two
 * entries, latest-first and oldest-first, of which only latest-first is selected. Each call
 * creates new query, list and entry objects, so a caller can change the result freely without
 * altering the next default.
 */
package com.obvevel.commerce.ui.ims.repositories;

import com.obvevel.commerce.R;
import com.obvevel.commerce.ui.ims.model.InventoryQuery;
import com.obvevel.commerce.ui.ims.model.InventoryEntry;
import com.obvevel.commerce.ui.ims.model.InventorySortKey;
import com.obvevel.commerce.ui.ims.model.SortType;
import com.obvevel.commerce.ui.ims.model.SortValue;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class DefaultSortRepository {
    /** Builds the default "date modified" sort group, with latest-first selected. */
    @NotNull ()
    public final com.obvevel.commerce.ui.ims.model.InventoryQuery defaultSort() {
        InventoryQuery query = new InventoryQuery();
        query.query = SortType.SORT_TYPE_DATE_MODIFIED.getValue();
        ArrayList<InventoryEntry> values = new ArrayList<>();
        InventoryEntry latestFirst = new InventoryEntry();
        latestFirst.title = SortValue.SORT_TYPE_VALUE_LATEST_FIRST.getValue();
        latestFirst.selected = true;
        latestFirst.enabled = true;
        // The descending updated-date key puts the most recently changed items first, which
        // matches this entry's title; oldest-first below uses the ascending key.
        latestFirst.sortKey = InventorySortKey.UPDATED_DATE_DESC.getValue();
        latestFirst.icon = R.drawable.ic_arrow_upward;
        values.add(latestFirst);
        InventoryEntry oldestFirst = new InventoryEntry();
        oldestFirst.title = SortValue.SORT_TYPE_VALUE_OLDEST_FIRST.getValue();
        oldestFirst.selected = false;
        oldestFirst.sortKey = InventorySortKey.UPDATED_DATE_ASC.getValue();
        oldestFirst.icon = R.drawable.ic_arrow_downward;
        values.add(oldestFirst);
        query.items = values;
        return query;
    }
}
