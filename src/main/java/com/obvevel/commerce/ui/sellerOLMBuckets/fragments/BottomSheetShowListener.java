/*
 * Show listener that, once its dialog appears, hands the stored fragment and the dialog to a
 * static hook picked by type: 0 goes to FilterBottomSheet, any other value to
 * SelectOrdersBottomSheetFragment.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final int type;
    public final BottomSheetDialogFragment fragment;
    
    public BottomSheetShowListener(final BottomSheetDialogFragment fragment, final int type) {
        this.type = type;
        this.fragment = fragment;
    }
    
    @Override
    public final void onShow(final DialogInterface dialogInterface) {
        // Only 0 is matched explicitly, so for every other type the fragment must be a
        // SelectOrdersBottomSheetFragment, or the cast throws when the dialog shows.
        switch (this.type) {
            case 0: {
                FilterBottomSheet.onDialogShown((FilterBottomSheet)this.fragment, dialogInterface);
                return;
            }
            default: {
                SelectOrdersBottomSheetFragment.onDialogShown((SelectOrdersBottomSheetFragment)this.fragment, dialogInterface);
                return;
            }
        }
    }
}
