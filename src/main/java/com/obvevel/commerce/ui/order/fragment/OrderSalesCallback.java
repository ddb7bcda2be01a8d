package com.obvevel.commerce.ui.order.fragment;

/**
 * Contract for code that binds an OrderSalesFragment instance it is given.
 */
public interface OrderSalesCallback {
    void bindSales(OrderSalesFragment orderSalesFragment);
}
