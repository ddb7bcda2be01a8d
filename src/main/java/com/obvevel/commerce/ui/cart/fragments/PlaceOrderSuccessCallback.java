/*
 * Single-method hook that hands a PlaceOrderSuccessFragment instance to its implementer.
 */
package com.obvevel.commerce.ui.cart.fragments;

public interface PlaceOrderSuccessCallback {
    void onPlaceOrderSuccessReady(PlaceOrderSuccessFragment placeOrderSuccessFragment);
}
