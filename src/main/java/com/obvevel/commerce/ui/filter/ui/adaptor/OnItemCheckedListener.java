/*
 * Receives a checkbox toggle as absolute position, new checked state and the Children item.
 */
package com.obvevel.commerce.ui.filter.ui.adaptor;

import com.obvevel.commerce.api.model.dynamicFilter.Children;

import org.jetbrains.annotations.NotNull;

public interface OnItemCheckedListener {
    void onItemCheckedForCheckBox(int position, boolean checked, @NotNull Children child);
}
