/*
 * Click handler whose every variant does the same thing: it dismisses the dialog if one was given
 * and does nothing when the dialog is null. The variant value is stored but changes nothing about
 * the outcome.
 */
package com.obvevel.commerce.utils;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

public final class ConfirmDialogListener implements View.OnClickListener {
    public final AlertDialog dialog;
    // Selects which click action this listener performs.
    public final int variant;

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                AppCompatDialog dialog = this.dialog;
                {
                    // No callback exists in this class, so a null dialog makes the click a no-op.
                    if (dialog != null) {
                        dialog.dismiss();
                        return;
                    }
                    return;
                }
            default:
                AppCompatDialog dialog2 = this.dialog;
                {
                    if (dialog2 != null) {
                        dialog2.dismiss();
                        return;
                    }
                    return;
                }
        }
    }

    public ConfirmDialogListener(AlertDialog dialog, int i) {
        this.variant = i;
        this.dialog = dialog;
    }
}
