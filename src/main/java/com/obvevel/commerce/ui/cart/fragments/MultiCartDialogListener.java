/*
 * Dialog callback bound to one MultiCartFragment in which only the negative button acts, calling
 * navigateToPlaceOrder on it, while close and positive clicks are ignored.
 */
package com.obvevel.commerce.ui.cart.fragments;

import com.obvevel.commerce.utils.DialogUtils;

public final class MultiCartDialogListener implements DialogUtils.DialogActionCallback {

    public final MultiCartFragment fragment;

    public MultiCartDialogListener(MultiCartFragment multiCartFragment) {
        this.fragment = multiCartFragment;
    }

    @Override
    public final void onCloseClick() {
    }

    @Override
    public final void onNegativeClick() {
        this.fragment.navigateToPlaceOrder();
    }

    @Override
    public final void onPositiveClick() {
    }
}
