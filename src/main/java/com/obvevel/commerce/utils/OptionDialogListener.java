package com.obvevel.commerce.utils;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

/**
 * Click handler that dismisses the dialog when one is present, then reports to
 * DialogResultCallbacks. Variant 1 reports onNegativeClick, while variant 0 and every other value
 * report onCloseClick. The dialog may be null, but callbacks is called without a check on all
 * paths.
 */
public final class OptionDialogListener implements View.OnClickListener {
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
                    // Dismissal comes before the callback, so the callback sees the dialog already
                    // closing.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    callbacks.onCloseClick();
                    return;
                }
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
            // Identical to case 0, so any value other than 1 means close.
            default:
                AppCompatDialog dialog3 = this.dialog;
                DialogUtils.DialogResultCallbacks callbacks3 = this.callbacks;
                {
                    if (dialog3 != null) {
                        dialog3.dismiss();
                    }
                    callbacks3.onCloseClick();
                    return;
                }
        }
    }

    public OptionDialogListener(AlertDialog dialog, DialogUtils.DialogResultCallbacks callbacks, int i) {
        this.variant = i;
        this.dialog = dialog;
        this.callbacks = callbacks;
    }
}
