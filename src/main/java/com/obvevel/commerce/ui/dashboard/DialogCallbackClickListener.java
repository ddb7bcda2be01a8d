/*
 * Dismisses an AlertDialog and then reports the press to a DialogUtils.DialogCallback, with an id
 * set at construction choosing which callback method runs. Id 1 maps to onConfirm, ids 2 and 4 map
 * to onCancel, and ids 0, 3, 5 and every other value map to onDismiss.
 */
package com.obvevel.commerce.ui.dashboard;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.obvevel.commerce.utils.DialogUtils;

public final class DialogCallbackClickListener implements View.OnClickListener {
    /**
     * Values outside 0 to 5 take the default branch, which calls onDismiss.
     */
    public final int id;
    public final DialogUtils.DialogCallback callback;
    /**
     * May be null; then only the callback runs. The callback itself has no null check and must not
     * be null.
     */
    public final AlertDialog dialog;

    /**
     * Each branch asks the dialog to dismiss before it invokes the callback, so any work done in
     * the callback happens after the dialog has been told to close.
     */
    @Override
    public final void onClick(View v) {
        switch (this.id) {
            case 0: {
                AppCompatDialog appCompatDialog = this.dialog;
                DialogUtils.DialogCallback callback1 = this.callback;
                if (appCompatDialog != null) {
                    appCompatDialog.dismiss();
                }
                callback1.onDismiss();
                break;
            }
            case 1: {
                AppCompatDialog appCompatDialog2 = this.dialog;
                DialogUtils.DialogCallback callback2 = this.callback;
                if (appCompatDialog2 != null) {
                    appCompatDialog2.dismiss();
                }
                callback2.onConfirm();
                break;
            }
            case 2: {
                AppCompatDialog appCompatDialog3 = this.dialog;
                DialogUtils.DialogCallback callback3 = this.callback;
                if (appCompatDialog3 != null) {
                    appCompatDialog3.dismiss();
                }
                callback3.onCancel();
                break;
            }
            case 3: {
                AppCompatDialog appCompatDialog4 = this.dialog;
                DialogUtils.DialogCallback callback4 = this.callback;
                if (appCompatDialog4 != null) {
                    appCompatDialog4.dismiss();
                }
                callback4.onDismiss();
                break;
            }
            case 4: {
                AppCompatDialog appCompatDialog5 = this.dialog;
                DialogUtils.DialogCallback callback5 = this.callback;
                if (appCompatDialog5 != null) {
                    appCompatDialog5.dismiss();
                }
                callback5.onCancel();
                break;
            }
            case 5: {
                AppCompatDialog appCompatDialog6 = this.dialog;
                DialogUtils.DialogCallback callback6 = this.callback;
                if (appCompatDialog6 != null) {
                    appCompatDialog6.dismiss();
                }
                callback6.onDismiss();
                break;
            }
            default: {
                AppCompatDialog appCompatDialog7 = this.dialog;
                DialogUtils.DialogCallback callback7 = this.callback;
                if (appCompatDialog7 != null) {
                    appCompatDialog7.dismiss();
                }
                callback7.onDismiss();
                break;
            }
        }
    }

    /**
     * The arguments come in a different order from the fields: dialog, callback, then id. A null
     * dialog is accepted.
     */
    public DialogCallbackClickListener(AlertDialog appCompatDialog, DialogUtils.DialogCallback cVar, int arg) {
        this.id = arg;
        this.dialog = appCompatDialog;
        this.callback = cVar;
    }
}
