/*
 * Single-method callback handed the RangeFragment whose range changed.
 */
package com.obvevel.commerce.ui.filter.ui.subfragment;

public interface RangeFilterListener {
    void onRangeChanged(RangeFragment fragment);
}
