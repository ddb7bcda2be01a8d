/*
 * Click listener that dismisses the AlertDialog it was built with. The type code picks the path
 * taken.
 */
package com.obvevel.commerce.ui.catalog.fragments;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

public final class DialogClickListener implements View.OnClickListener {
    // Selects which click action this listener performs
    public final int type;
    public final AlertDialog dialog;

    public DialogClickListener(AlertDialog alertDialog, int type) {
        this.type = type;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        AlertDialog alertDialog = this.dialog;
        // Type 0 dismisses without a null check, so it needs a non-null dialog. Any other type
        // checks first and does nothing when the dialog is null.
        switch (type) {
            case 0:
                alertDialog.dismiss();
                return;
            default:
                AppCompatDialog appCompatDialog = alertDialog;
                if (appCompatDialog != null) {
                    appCompatDialog.dismiss();
                    return;
                }
                return;
        }
    }
}
