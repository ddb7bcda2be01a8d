/*
 * Single-method callback handed the MultiSelectFilterFragment whose selection changed.
 */
package com.obvevel.commerce.ui.filter.ui.subfragment;

public interface MultiSelectFilterListener {
    void onMultiSelectFilterChanged(MultiSelectFilterFragment fragment);
}
