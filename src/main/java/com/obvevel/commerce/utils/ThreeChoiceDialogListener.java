package com.obvevel.commerce.utils;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

/**
 * Click handler that maps the variant to one of three DialogResultCallbacks results: 0 reports
 * onPositiveClick, 1 reports onCloseClick and 2 reports onNegativeClick. Each of these dismisses
 * the dialog first and skips a null dialog. Any other value also reports onPositiveClick but
 * requires a non-null dialog.
 */
public final class ThreeChoiceDialogListener implements View.OnClickListener {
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
                    // A null dialog is skipped, so only callbacks must be non-null here.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    callbacks.onPositiveClick();
                    return;
                }
            case 1:
                AppCompatDialog dialog2 = this.dialog;
                DialogUtils.DialogResultCallbacks callbacks2 = this.callbacks;
                {
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                    callbacks2.onCloseClick();
                    return;
                }
            case 2:
                AppCompatDialog dialog3 = this.dialog;
                DialogUtils.DialogResultCallbacks callbacks3 = this.callbacks;
                {
                    if (dialog3 != null) {
                        dialog3.dismiss();
                    }
                    callbacks3.onNegativeClick();
                    return;
                }
            // Unlisted values, negatives included, dismiss without a null check and then report
            // positive. A null dialog therefore fails before the callback runs.
            default:
                AppCompatDialog dialog4 = this.dialog;
                DialogUtils.DialogResultCallbacks callbacks4 = this.callbacks;
                {
                    dialog4.dismiss();
                    callbacks4.onPositiveClick();
                    return;
                }
        }
    }

    public ThreeChoiceDialogListener(AlertDialog dialog, DialogUtils.DialogResultCallbacks callbacks, int i) {
        this.variant = i;
        this.dialog = dialog;
        this.callbacks = callbacks;
    }
}
