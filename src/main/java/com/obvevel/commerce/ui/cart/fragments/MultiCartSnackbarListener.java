/*
 * Snackbar listener for MultiCartFragment that acts only when the snackbar is dismissed, sending
 * the view model's selected address as a bulk address update for the orders.
 */
package com.obvevel.commerce.ui.cart.fragments;

import com.obvevel.commerce.api.model.sme.profile.Address;
import com.obvevel.ui.components.snackbar.SnackBarListener;

public final class MultiCartSnackbarListener implements SnackBarListener {

    public final MultiCartFragment fragment;

    public MultiCartSnackbarListener(MultiCartFragment multiCartFragment) {
        this.fragment = multiCartFragment;
    }

    @Override
    public final void onAction() {
    }

    @Override
    public final void onDismiss() {
        Address address = this.fragment.getViewModel().getSelectedAddress();
        // No selected address means nothing is sent.
        if (address != null) {
            this.fragment.sendBulkUpdateAddressForOrders(address);
        }
    }
}
