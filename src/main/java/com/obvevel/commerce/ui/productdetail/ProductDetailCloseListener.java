/*
 * Dialog callback whose negative button finishes the activity, while its close and positive
 * buttons do nothing.
 */
package com.obvevel.commerce.ui.productdetail;

import com.obvevel.commerce.utils.DialogUtils;

public final class ProductDetailCloseListener implements DialogUtils.DialogActionCallback {
    public final ProductDetailActivity activity;

    public ProductDetailCloseListener(ProductDetailActivity activity) {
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
        this.activity.finish();
    }
}
