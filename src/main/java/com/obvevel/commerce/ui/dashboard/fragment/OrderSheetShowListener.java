/*
 * Passes a dialog's show event to one of three static handlers picked by an integer id. The
 * listener holds no screen reference, so each handler works only from the DialogInterface it is
 * given.
 */
package com.obvevel.commerce.ui.dashboard.fragment;

import android.content.DialogInterface;

import com.obvevel.commerce.ui.order.fragment.EwayBillDetailsFragment;
import com.obvevel.commerce.ui.order.fragment.FTLBottomSheetDialog;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.OrderBucketsBottomSheetFragment;

public final class OrderSheetShowListener implements DialogInterface.OnShowListener {
    /**
     * The shared instances carry only their id, so one can be attached to any number of dialogs at
     * once.
     */
    public static final OrderSheetShowListener REPEAT_ORDER = new OrderSheetShowListener(0);
    public static final OrderSheetShowListener EWAY_BILL = new OrderSheetShowListener(1);
    /**
     * ORDER_BUCKETS uses id 2, which has no case of its own and reaches the default branch,
     * FTLBottomSheetDialog.expandBottomSheet.
     */
    public static final OrderSheetShowListener ORDER_BUCKETS = new OrderSheetShowListener(2);
    public final int classId;

    public OrderSheetShowListener(int i) {
        this.classId = i;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.classId) {
            case 0:
                RepeatOrderBottomSheetFragment.onCreateDialog$lambda$0(dialogInterface);
                return;
            case 1:
                EwayBillDetailsFragment.onDialogShow(dialogInterface);
                return;
            default:
                FTLBottomSheetDialog.expandBottomSheet(dialogInterface);
                return;
        }
    }
}
