/*
 * Single-method hook that hands a MultiCartFragment instance to its implementer.
 */
package com.obvevel.commerce.ui.cart.fragments;

public interface MultiCartCallback {
    void onMultiCartReady(MultiCartFragment multiCartFragment);
}
