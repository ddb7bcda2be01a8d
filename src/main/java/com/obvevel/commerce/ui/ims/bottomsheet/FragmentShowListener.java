/*
 * Sends a dialog's show event to the right bottom-sheet handler, chosen by the type given at
 * construction. Type 0 goes to ImsFilterCategoryBottomSheet, 1 to AddAddressBottomSheetFragment, 2
 * to FTLBottomSheetDialog.expandBottomSheet, and any other value to ConfirmFTLBottomSheetFragment.
 * The stored fragment is cast to the class that matches its type, so a mismatched pair throws
 * ClassCastException when the dialog shows. Type 2 ignores the fragment and passes on only the
 * dialog.
 */
package com.obvevel.commerce.ui.ims.bottomsheet;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.obvevel.commerce.ui.onboarding.bottomsheets.AddAddressBottomSheetFragment;
import com.obvevel.commerce.ui.order.fragment.FTLBottomSheetDialog;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.GenerateMultipleManifestBottomSheetFragment;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.fullTruckLoad.ConfirmFTLBottomSheetFragment;

public final class FragmentShowListener implements DialogInterface.OnShowListener {
    public final BottomSheetDialogFragment fragment;
    public final int type;

    public FragmentShowListener(BottomSheetDialogFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        switch (this.type) {
            case 0:
                ImsFilterCategoryBottomSheet.onDialogShow((ImsFilterCategoryBottomSheet) this.fragment, dialog);
                return;
            case 1:
                AddAddressBottomSheetFragment.onShowDialog((AddAddressBottomSheetFragment) this.fragment, dialog);
                return;
            case 2:
                FTLBottomSheetDialog.expandBottomSheet(dialog);
                return;
            default:
                ConfirmFTLBottomSheetFragment.dispatchDialogShow((ConfirmFTLBottomSheetFragment) this.fragment, dialog);
                return;
        }
    }
}
