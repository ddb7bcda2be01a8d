/*
 * Callback that receives an OrderFragment through onOrderFragmentSelected.
 */
package com.obvevel.commerce.ui.dashboard.fragment;

public interface OrderFragmentListener {
    void onOrderFragmentSelected(OrderFragment orderFragment);
}
