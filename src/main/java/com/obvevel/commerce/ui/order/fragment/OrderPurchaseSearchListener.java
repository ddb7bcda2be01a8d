package com.obvevel.commerce.ui.order.fragment;

/**
 * Callback that hands an OrderPurchaseSearchFragment to its implementer through
 * onOrderPurchaseSearch.
 */
public interface OrderPurchaseSearchListener {
    void onOrderPurchaseSearch(OrderPurchaseSearchFragment orderPurchasefragment);
}
