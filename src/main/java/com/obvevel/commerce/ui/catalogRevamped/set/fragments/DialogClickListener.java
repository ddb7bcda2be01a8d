/*
 * Routes a click to one of two dialog actions, chosen by the code passed at construction. Code 0
 * hands the dialog and the clicked view to ImagesRevampFragment.dismissDialogClick. Any other code
 * only dismisses the dialog, and only when it is non-null.
 */
package com.obvevel.commerce.ui.catalogRevamped.set.fragments;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

public final class DialogClickListener implements View.OnClickListener
{
    public final AlertDialog dialog;

    public final int type;

    public DialogClickListener(AlertDialog dialog, int code)
    {
        this.type = code;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v)
    {
        switch (this.type)
        {
            case 0:
                ImagesRevampFragment.dismissDialogClick(this.dialog, v);
                break;
            default:
                AppCompatDialog appCompatDialog = this.dialog;
                if (appCompatDialog != null)
                    appCompatDialog.dismiss();
                break;
        }
    }
}
