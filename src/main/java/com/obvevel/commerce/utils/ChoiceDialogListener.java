/*
 * Click handler that dismisses an alert dialog and reports the click to a DialogResultCallbacks.
 * The integer variant fixed at construction decides which callback fires and in what order. Every
 * variant except 2 reports onNegativeClick, and variant 2 reports onCloseClick. The two-argument
 * constructor fixes variant 3, the only path that calls back before dismissing.
 */
package com.obvevel.commerce.utils;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

public final class ChoiceDialogListener implements View.OnClickListener {
    /**
     * Must be non-null for every variant, since each path calls it without a check.
     */
    public final DialogUtils.DialogResultCallbacks callbacks;
    public final AlertDialog dialog;
    // Selects which click action this listener performs.
    public final int variant;

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                AppCompatDialog dialog = this.dialog;
                DialogUtils.DialogResultCallbacks callbacks = this.callbacks;
                {
                    // A null dialog is skipped, so the callback still runs.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    callbacks.onNegativeClick();
                    return;
                }
            // Behaves exactly like case 0 and the default branch.
            case 1:
                AppCompatDialog dialog2 = this.dialog;
                DialogUtils.DialogResultCallbacks callbacks2 = this.callbacks;
                {
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                    callbacks2.onNegativeClick();
                    return;
                }
            case 2:
                AppCompatDialog dialog3 = this.dialog;
                DialogUtils.DialogResultCallbacks callbacks3 = this.callbacks;
                {
                    if (dialog3 != null) {
                        dialog3.dismiss();
                    }
                    callbacks3.onCloseClick();
                    return;
                }
            case 3:
                DialogUtils.DialogResultCallbacks callbacks4 = this.callbacks;
                AppCompatDialog dialog4 = this.dialog;
                {
                    // Here the callback runs before dismiss, and the dialog is not null-checked,
                    // so this variant needs a non-null dialog.
                    callbacks4.onNegativeClick();
                    dialog4.dismiss();
                    return;
                }
            // Any unlisted variant, negatives included, falls back to dismiss followed by
            // onNegativeClick.
            default:
                AppCompatDialog dialog5 = this.dialog;
                DialogUtils.DialogResultCallbacks callbacks5 = this.callbacks;
                {
                    if (dialog5 != null) {
                        dialog5.dismiss();
                    }
                    callbacks5.onNegativeClick();
                    return;
                }
        }
    }

    public ChoiceDialogListener(AlertDialog dialog, DialogUtils.DialogResultCallbacks callbacks, int i) {
        this.variant = i;
        this.dialog = dialog;
        this.callbacks = callbacks;
    }

    /**
     * Shortcut for variant 3: the callback fires first, then the dialog is dismissed.
     */
    public ChoiceDialogListener(DialogUtils.DialogResultCallbacks callbacks, AlertDialog dialog) {
        this.variant = 3;
        this.callbacks = callbacks;
        this.dialog = dialog;
    }
}
