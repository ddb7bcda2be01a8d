/*
 * Forwards a bottom sheet's show event to the sheet that owns it, choosing the handler by an
 * integer id. Id 0 calls an instance method on RateCardAdditionalCommissionSheetFragment. Any
 * other id calls MapsBottomsheet's static handler with the sheet and the dialog.
 */
package com.obvevel.commerce.ui.dashboard.fragment;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.obvevel.commerce.ui.onboarding.bottomsheets.MapsBottomsheet;

public final class RateCardMapsShowListener implements DialogInterface.OnShowListener {
    public final int classId;
    /**
     * Declared as the common base type and downcast in each branch, so the id must match the
     * sheet's actual class.
     */
    public final BottomSheetDialogFragment fragment;

    public RateCardMapsShowListener(BottomSheetDialogFragment bottomSheetDialogFragment, int i) {
        this.classId = i;
        this.fragment = bottomSheetDialogFragment;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.classId) {
            case 0:
                ((RateCardAdditionalCommissionSheetFragment) this.fragment).onCreateDialog$lambda$1(dialogInterface);
                return;
            default:
                MapsBottomsheet.onDialogShown((MapsBottomsheet) this.fragment, dialogInterface);
                return;
        }
    }
}
