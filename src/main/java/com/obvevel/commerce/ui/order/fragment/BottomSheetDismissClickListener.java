/*
 * Dismisses a bottom sheet dialog when a view is clicked, with the int given at construction
 * choosing how: 0 hands the dialog and clicked view to OrderDetailsFragment.dismissDialog, and
 * every other value calls dismiss on the dialog directly.
 */
package com.obvevel.commerce.ui.order.fragment;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetDismissClickListener implements View.OnClickListener {
    public final int type;
    public final BottomSheetDialog dialog;

    public BottomSheetDismissClickListener(BottomSheetDialog bottomSheetDialog, int i) {
        this.type = i;
        dialog = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Value 1 and the default branch act the same, so any value but 0 gives a plain dismiss.
        switch (this.type) {
            case 0:
                OrderDetailsFragment.dismissDialog(dialog, view);
                return;
            case 1:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
