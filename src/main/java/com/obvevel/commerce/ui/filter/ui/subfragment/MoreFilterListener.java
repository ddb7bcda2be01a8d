/*
 * Single-method callback handed the MoreFilterFragment whose selection changed.
 */
package com.obvevel.commerce.ui.filter.ui.subfragment;

public interface MoreFilterListener {
    void onMoreFilterSelected(MoreFilterFragment fragment);
}
