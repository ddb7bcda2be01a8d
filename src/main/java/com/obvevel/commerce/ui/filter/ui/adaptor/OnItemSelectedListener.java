/*
 * Callback for a filter selection, taking position, selected flag and the Children item.
 */
package com.obvevel.commerce.ui.filter.ui.adaptor;

import com.obvevel.commerce.api.model.dynamicFilter.Children;

import org.jetbrains.annotations.NotNull;

public interface OnItemSelectedListener {
    void onItemSelected(int position, boolean selected, @NotNull Children child);
}
