/*
 * Declares one callback that reports a filter option by its list index.
 */
package com.obvevel.commerce.ui.campaign.seller.adaptor;

public interface FilterOptionListener {
    void onFilterOptionClick(int index);
}
