/*
 * Serves as one shared dialog show listener for several bottom sheets and picks the handler from
 * the kind value given at construction. The four constants cover kinds 0 to 3. Kind 0 hands off to
 * EInvoiceDetailsFragment, kinds 1 and 2 go to FTLBottomSheetDialog.expandBottomSheet, and every
 * other kind goes to the local showBottomSheet.
 */
package com.obvevel.commerce.ui.dashboard.fragment;

import android.content.DialogInterface;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.obvevel.commerce.R;
import com.obvevel.commerce.ui.order.fragment.FTLBottomSheetDialog;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.EditWeightBottomSheetFragment;
import com.obvevel.commerce.utils.CommerceUtils;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public static final BottomSheetShowListener INVOICE_DETAILS = new BottomSheetShowListener(0);
    public static final BottomSheetShowListener FTL_DIALOG = new BottomSheetShowListener(1);
    public static final BottomSheetShowListener EDIT_WEIGHT = new BottomSheetShowListener(2);
    public static final BottomSheetShowListener FULL_SCREEN_SHEET = new BottomSheetShowListener(3);
    // Selects which dialog's show handler runs.
    public final int kind;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // The switch runs once per show, and values outside 0 to 2, such as FULL_SCREEN_SHEET's 3,
        // fall to the default branch.
        switch (kind) {
            case 0:
                EInvoiceDetailsFragment.onDialogShow(dialogInterface);
                return;
            case 1:
                FTLBottomSheetDialog.expandBottomSheet(dialogInterface);
                return;
            case 2:
                FTLBottomSheetDialog.expandBottomSheet(dialogInterface);
                return;
            default:
                showBottomSheet(dialogInterface);
                return;
        }
    }

    public BottomSheetShowListener(int kind) {
        this.kind = kind;
    }

    /**
     * Expects a BottomSheetDialog whose layout holds design_bottom_sheet, and the cast fails for
     * any other dialog type. Dragging is turned off before the sheet is expanded, so the sheet
     * stays open.
     */
    private static void showBottomSheet(DialogInterface dialogInterface) {
        CommerceUtils utils = CommerceUtils.INSTANCE;
        BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
        FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
        BottomSheetBehavior<FrameLayout> dialogBehavior = d.getBehavior();
        dialogBehavior.setDraggable(false);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        Window window = d.getWindow();
        // Without a window the method stops here, so both edge-to-edge drawing and the insets
        // listener are skipped.
        if (window == null) {
            return;
        }
        // Once the decor no longer fits system windows, content draws behind the system bars, so
        // the listener set next has to handle the insets.
        WindowCompat.setDecorFitsSystemWindows(window, false);

        ViewCompat.setOnApplyWindowInsetsListener(bottomSheet,
                new androidx.camera.camera2.interop.b(bottomSheet, 22));
    }
}
