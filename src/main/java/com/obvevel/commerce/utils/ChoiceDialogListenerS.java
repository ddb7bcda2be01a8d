/*
 * Click handler that dismisses an alert dialog and reports one of three results to a
 * DialogResultCallbacks, chosen by the variant fixed at construction. Variants 0 and 5 report
 * onPositiveClick, 1 and 2 report onCloseClick, and 3 and any unlisted value report
 * onNegativeClick. Each of these dismisses first and skips a null dialog. Variant 4, set by the
 * two-argument constructor, reports onPositiveClick before dismissing and does not null-check the
 * dialog.
 */
package com.obvevel.commerce.utils;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

public final class ChoiceDialogListenerS implements View.OnClickListener {
    /**
     * Called without a null check on every path, so it must be non-null.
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
                    // A null dialog is tolerated here; only the callback is required.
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
            // Same action as case 1: dismiss, then onCloseClick.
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
                AppCompatDialog dialog4 = this.dialog;
                DialogUtils.DialogResultCallbacks callbacks4 = this.callbacks;
                {
                    if (dialog4 != null) {
                        dialog4.dismiss();
                    }
                    callbacks4.onNegativeClick();
                    return;
                }
            case 4:
                DialogUtils.DialogResultCallbacks callbacks5 = this.callbacks;
                AppCompatDialog dialog5 = this.dialog;
                {
                    // Callback first, then dismiss with no null check, so a null dialog fails only
                    // after the callback has run.
                    callbacks5.onPositiveClick();
                    dialog5.dismiss();
                    return;
                }
            // Same result as case 0, under a different variant number.
            case 5:
                AppCompatDialog dialog6 = this.dialog;
                DialogUtils.DialogResultCallbacks callbacks6 = this.callbacks;
                {
                    if (dialog6 != null) {
                        dialog6.dismiss();
                    }
                    callbacks6.onPositiveClick();
                    return;
                }
            // Unlisted variants, negatives included, report onNegativeClick after dismissing.
            default:
                AppCompatDialog dialog7 = this.dialog;
                DialogUtils.DialogResultCallbacks callbacks7 = this.callbacks;
                {
                    if (dialog7 != null) {
                        dialog7.dismiss();
                    }
                    callbacks7.onNegativeClick();
                    return;
                }
        }
    }

    public ChoiceDialogListenerS(AlertDialog dialog, DialogUtils.DialogResultCallbacks callbacks, int i) {
        this.variant = i;
        this.dialog = dialog;
        this.callbacks = callbacks;
    }

    /**
     * Shortcut for variant 4.
     */
    public ChoiceDialogListenerS(DialogUtils.DialogResultCallbacks callbacks, AlertDialog dialog) {
        this.variant = 4;
        this.callbacks = callbacks;
        this.dialog = dialog;
    }
}
