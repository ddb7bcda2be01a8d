package com.obvevel.commerce.ui.order.fragment;

/**
 * Callback that hands an OrderDetailsFragment to its implementer through onOrderDetails.
 */
public interface OrderDetailsListener {
    void onOrderDetails(OrderDetailsFragment detailsFragment);
}
