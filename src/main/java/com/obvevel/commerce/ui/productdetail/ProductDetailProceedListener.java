/*
 * Dialog callback whose negative button opens the address bottom sheet, while its close and
 * positive buttons do nothing.
 */
package com.obvevel.commerce.ui.productdetail;

import com.obvevel.commerce.utils.DialogUtils;

public final class ProductDetailProceedListener implements DialogUtils.DialogActionCallback {
    public final ProductDetailActivity activity;

    public ProductDetailProceedListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCloseClick() {
    }

    @Override
    public final void onPositiveClick() {
    }

    @Override
    public final void onNegativeClick() {
        ProductDetailActivity activity = this.activity;
        // The sheet is built from the activity's address list, selected id, pincode and type, and
        // the returned sheet replaces addressBottomSheet.
        activity.addressBottomSheet = activity.addressSheetHelper.showAddressBottomSheet(activity,
                activity.addressList, activity.selectedAddressId, activity.deliveryPincode, activity.addressType,
                activity);
    }
}
