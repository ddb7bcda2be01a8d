package com.obvevel.commerce.ui.dashboard;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.obvevel.commerce.utils.DialogUtils;

/**
 * The skip action of a dashboard prompt: dismiss the dialog if there is one, then report the
 * prompt closed through the callback.
 */
public final class DialogSkipClickListener implements View.OnClickListener {
   public final int kind;
   public final AlertDialog dialog;
   public final DialogUtils.DialogActionCallback callback;

   public DialogSkipClickListener(AlertDialog dialog, DialogUtils.DialogActionCallback callback, int kind) {
      this.kind = kind;
      this.dialog = dialog;
      this.callback = callback;
   }

   @Override
   public final void onClick(View view) {
      if (this.dialog != null) {
         this.dialog.dismiss();
      }
      this.callback.onCloseClick();
   }
}
