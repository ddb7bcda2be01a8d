/*
 * Click handler for a dialog button that dismisses the dialog, when one was given, and then calls
 * the callback's onPositiveClick. The kind passed at construction selects a switch branch, and
 * every branch, including default, does these same two steps in that order.
 */
package com.obvevel.commerce.ui.dashboard;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.obvevel.commerce.utils.DialogUtils;

public final class DialogClickListener implements View.OnClickListener {
   public final int kind;
   public final AlertDialog dialog;
   public final DialogUtils.DialogActionCallback callback;

   /**
    * dialog may be null and is then skipped, but callback must be non-null because every branch
    * calls it unconditionally.
    */
   public DialogClickListener(AlertDialog dialog, DialogUtils.DialogActionCallback callback, int kind) {
      this.kind = kind;
      this.dialog = dialog;
      this.callback = callback;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0: {
            int requestCode = DashboardActivity.REQUEST_CODE;
            if (this.dialog != null) {
               this.dialog.dismiss();
            }
            this.callback.onPositiveClick();
            break;
         }
         case 1: {
            if (this.dialog != null) {
               this.dialog.dismiss();
            }
            this.callback.onPositiveClick();
            break;
         }
         case 2: {
            if (this.dialog != null) {
               this.dialog.dismiss();
            }
            this.callback.onPositiveClick();
            break;
         }
         default: {
            if (this.dialog != null) {
               this.dialog.dismiss();
            }
            this.callback.onPositiveClick();
         }
      }

   }
}
