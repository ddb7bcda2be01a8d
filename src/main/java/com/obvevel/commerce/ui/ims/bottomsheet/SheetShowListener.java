/*
 * Sends a dialog's show event to the bottom-sheet fragment that registered it, with the handler
 * chosen by type. Type 0 calls ImsFilterBottomSheet.onSheetShown, and any other value calls
 * EditManifestBottomSheetFragment.onDialogShow with the dialog cast to BottomSheetDialog. The
 * fragment must match its type, or the cast throws ClassCastException.
 */
package com.obvevel.commerce.ui.ims.bottomsheet;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.EditManifestBottomSheetFragment;

public final class SheetShowListener implements DialogInterface.OnShowListener {
    public final BottomSheetDialogFragment fragment;
    public final int type;

    public SheetShowListener(BottomSheetDialogFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        switch (this.type) {
            case 0:
                ImsFilterBottomSheet.onSheetShown((ImsFilterBottomSheet) this.fragment, dialog);
                return;
            default:
                ((EditManifestBottomSheetFragment) this.fragment).onDialogShow((BottomSheetDialog) dialog);
                return;
        }
    }
}
