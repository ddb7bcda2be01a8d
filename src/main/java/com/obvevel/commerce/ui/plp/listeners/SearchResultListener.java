/*
 * Callbacks for actions on search result items (add, checkbox change and item click), each given
 * the item data and its position. A nested helper supplies the default-argument form of the
 * checkbox callback.
 */
package com.obvevel.commerce.ui.plp.listeners;

import com.obvevel.commerce.api.model.newsearch.SearchResultData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SearchResultListener {
    void onAddClick(@NotNull SearchResultData searchResultData, int position);

    void onCheckBoxCheckListener(int position, @Nullable SearchResultData searchResultData);

    void onListItemClick(@NotNull SearchResultData searchResultData, int position);

    final class ProductListListenerDefaults {
        // Reports the check change without result data when that argument is defaulted
        public static void onCheckBoxCheckListenerDefault(SearchResultListener searchResultListener, int position, SearchResultData searchResultData, int mask, Object marker) {
            // Bit 2 of mask replaces the data with null, and marker is ignored. For example, mask
            // 2 passes null and mask 0 passes the given data.
            searchResultListener.onCheckBoxCheckListener(position, (mask & 2) != 0 ? null : searchResultData);
        }
    }
}
