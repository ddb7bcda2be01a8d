/*
 * Sends a click to one of three static handlers in different fragments, each given the held
 * AlertDialog and the clicked view, so one listener class serves dialogs on several screens.
 */
package com.obvevel.commerce.ui.order.fragment;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.obvevel.commerce.ui.purchaseorder.fragment.CreateOrderFragmentNew;
import com.obvevel.commerce.ui.sets.fragment.ImagesFragment;

public final class DialogActionClickListener implements View.OnClickListener {
    public final int type;
    public final AlertDialog dialog;

    public DialogActionClickListener(AlertDialog alertDialog, int i) {
        this.type = i;
        dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 goes to InvoiceViewFragment, 1 to CreateOrderFragmentNew, and any other value,
        // negatives included, falls to ImagesFragment.
        switch (this.type) {
            case 0:
                InvoiceViewFragment.onRejectDismissClick(dialog, view);
                return;
            case 1:
                CreateOrderFragmentNew.handleTermsDialogClick(dialog, view);
                return;
            default:
                ImagesFragment.dismissDialog(dialog, view);
                return;
        }
    }
}
