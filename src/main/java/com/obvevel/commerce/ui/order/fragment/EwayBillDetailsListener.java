/*
 * Callback that hands an EwayBillDetailsFragment to its implementer through onEwayBillDetails.
 */
package com.obvevel.commerce.ui.order.fragment;

public interface EwayBillDetailsListener {
    void onEwayBillDetails(EwayBillDetailsFragment ewayBillFragment);
}
