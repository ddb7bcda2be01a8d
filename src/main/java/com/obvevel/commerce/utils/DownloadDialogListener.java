/*
 * Click handler that starts a download through DownloadCallbacks and then dismisses the dialog.
 * Variant 0 requests the shipping label, and any other value requests the return-delivery POD. On
 * both paths the callback runs before dismiss, and neither field is null-checked, so both must be
 * non-null.
 */
package com.obvevel.commerce.utils;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

public final class DownloadDialogListener implements View.OnClickListener {
    public final DialogUtils.DownloadCallbacks callbacks;
    public final AlertDialog dialog;
    // Selects which click action this listener performs.
    public final int variant;

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                DialogUtils.DownloadCallbacks callbacks = this.callbacks;
                AppCompatDialog dialog = this.dialog;
                {
                    callbacks.downloadShippingLabel();
                    dialog.dismiss();
                    return;
                }
            default:
                DialogUtils.DownloadCallbacks callbacks2 = this.callbacks;
                AppCompatDialog dialog2 = this.dialog;
                {
                    // The document type is passed as a fixed string key.
                    callbacks2.downloadPOD("RETURN_DELIVERY_POD");
                    dialog2.dismiss();
                    return;
                }
        }
    }

    public DownloadDialogListener(DialogUtils.DownloadCallbacks callbacks, AlertDialog dialog, int i) {
        this.variant = i;
        this.callbacks = callbacks;
        this.dialog = dialog;
    }
}
