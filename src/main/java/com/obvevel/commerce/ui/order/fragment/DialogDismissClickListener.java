/*
 * Dismisses the held AlertDialog when a view is clicked, checking for null first so a listener
 * built with a null dialog does nothing instead of throwing.
 */
package com.obvevel.commerce.ui.order.fragment;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int type;
    public final AlertDialog dialog;

    public DialogDismissClickListener(AlertDialog alertDialog, int i) {
        this.type = i;
        dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // All three branches run the same null-checked dismiss, so every type value gives the same
        // result.
        switch (this.type) {
            case 0:
                // The field is read into a local before the check and the call, and the dismiss
                // runs on that local.
                AppCompatDialog dialog = this.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 1:
                AppCompatDialog dialog2 = this.dialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                    return;
                }
                return;
            default:
                AppCompatDialog dialog3 = this.dialog;
                if (dialog3 != null) {
                    dialog3.dismiss();
                    return;
                }
                return;
        }
    }
}
