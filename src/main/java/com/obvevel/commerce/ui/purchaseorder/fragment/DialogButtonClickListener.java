/*
 * Handles a dialog button click according to the selector set at construction. Selector 0 passes
 * the dialog and the clicked view to PurchaseOrderFragment.handleTermsDialogDismiss. Selector 1 or
 * any other value only dismisses the dialog, and does nothing when the dialog is null.
 */
package com.obvevel.commerce.ui.purchaseorder.fragment;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Click listener for purchase order dialog buttons; the selector picks the action.
 */
public final class DialogButtonClickListener implements View.OnClickListener {
    public final AlertDialog dialog; public final int selector;
    public DialogButtonClickListener(AlertDialog dialog, int selector) { this.selector = selector; this.dialog = dialog; }
    @Override public void onClick(View view) {
        switch (selector) {
            case 0: PurchaseOrderFragment.handleTermsDialogDismiss(dialog, view); break;
            case 1: {if (dialog != null) {dialog.dismiss();} } break;
            default: {if (dialog != null) {dialog.dismiss();} } break;
        }
    }
}
