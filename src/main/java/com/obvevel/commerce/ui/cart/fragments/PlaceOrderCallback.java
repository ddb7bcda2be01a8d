/*
 * Single-method hook that hands a PlaceOrderFragment instance to its implementer.
 */
package com.obvevel.commerce.ui.cart.fragments;

public interface PlaceOrderCallback {
    void onPlaceOrderReady(PlaceOrderFragment placeOrderFragment);
}
