/*
 * Performs one-time injection of a product detail activity when its context becomes available, by
 * casting the generated component to ProductDetailReadyCallback.
 */
package com.obvevel.commerce.ui.productdetail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ProductDetailContextListener implements OnContextAvailableListener {
    public final ProductDetailBaseActivity activity;

    @Override
    public final void onContextAvailable(Context context) {
        ProductDetailBaseActivity productDetailBaseActivity = this.activity;
        if (!productDetailBaseActivity.injected) {
            // The flag is set before onReady, so repeated context callbacks do not inject again.
            // The cast requires the activity to be a ProductDetailActivity.
            productDetailBaseActivity.injected = true;
            ((ProductDetailReadyCallback) productDetailBaseActivity.generatedComponent()).onReady((ProductDetailActivity) productDetailBaseActivity);
        }
    }

    public ProductDetailContextListener(ProductDetailBaseActivity productDetailBaseActivity) {
        this.activity = productDetailBaseActivity;
    }
}
