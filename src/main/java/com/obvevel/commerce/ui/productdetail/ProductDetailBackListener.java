/*
 * Dialog callback whose positive button calls the activity's onBackPressed, while its close and
 * negative buttons do nothing.
 */
package com.obvevel.commerce.ui.productdetail;

import com.obvevel.commerce.utils.DialogUtils;

public final class ProductDetailBackListener implements DialogUtils.DialogActionCallback {
    public final ProductDetailActivity activity;

    public ProductDetailBackListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCloseClick() {
    }

    @Override
    public final void onNegativeClick() {
    }

    @Override
    public final void onPositiveClick() {
        this.activity.onBackPressed();
    }
}
