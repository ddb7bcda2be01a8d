package com.obvevel.commerce.ui.order.fragment;

/**
 * Contract with a single no-argument method that triggers a refresh.
 */
public interface RefreshCallback {
    void onRefresh();
}
