/*
 * Single-method callback handed the SingleSelectFilterFragment whose selection changed.
 */
package com.obvevel.commerce.ui.filter.ui.subfragment;

public interface SingleSelectFilterListener {
    void onSingleSelectFilterChanged(SingleSelectFilterFragment fragment);
}
