/*
 * Single-method hook that hands a CartPaymentFragment instance to its implementer.
 */
package com.obvevel.commerce.ui.cart.fragments;

public interface CartPaymentCallback {
    void onPaymentFragmentReady(CartPaymentFragment cartPaymentFragment);
}
