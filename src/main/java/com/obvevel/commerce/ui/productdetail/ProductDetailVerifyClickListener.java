/*
 * Handles two clicks on the product detail screen, picked by the case id given at construction.
 * Case 0 logs a get-verified button click with the product id and opens the onboarding landing
 * screen. Any other id calls the activity's onCloseClick.
 */
package com.obvevel.commerce.ui.productdetail;

import android.content.Intent;
import android.view.View;

import com.obvevel.commerce.ui.onboarding.OnBoardingLandingActivity;
import com.obvevel.commerce.utils.analytics.AnalyticsEvent;
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2;

public final class ProductDetailVerifyClickListener implements View.OnClickListener {
    public final ProductDetailActivity activity;
    public final int caseId;

    public ProductDetailVerifyClickListener(ProductDetailActivity productDetailActivity, int i) {
        this.caseId = i;
        this.activity = productDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0: {
                ProductDetailActivity productDetailActivity = this.activity;
                AnalyticsTracker2 tracker = AnalyticsTracker2.INSTANCE;
                String productId = productDetailActivity.productId;
                // This event differs from the verify-now action only in its button name and event
                // label. The product id is read from the activity at click time.
                tracker.logEvent(new AnalyticsEvent("Product", "get_verified_button", null,
                        "button_click", "product_detail_get_verified", null, productId, false, null, 932));
                productDetailActivity.startActivity(new Intent(productDetailActivity, OnBoardingLandingActivity.class));
                return;
            }
            default:
                this.activity.onCloseClick();
                return;
        }
    }
}
