package com.obvevel.commerce.ui.order.fragment;

/**
 * Contract for code that binds an OrderPurchasesFragment instance it is given.
 */
public interface OrderPurchasesCallback {
    void bindPurchases(OrderPurchasesFragment orderPurchasesFragment);
}
