/*
 * Handles two click actions on the product detail screen, picked by the case id given at
 * construction. Case 0 logs a verify-now button click with the product id and opens the onboarding
 * landing screen. Any other id toggles the floating action menu. Opening the menu sets the open
 * flag, swaps the icon to a cross and reveals actions that depend on product status, publish state
 * and launch type. Closing is handed to the activity's closeFabMenu.
 */
package com.obvevel.commerce.ui.productdetail;

import kotlin.text.StringsKt;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.ActivityProductDetailsBinding;
import com.obvevel.commerce.ui.onboarding.OnBoardingLandingActivity;
import com.obvevel.commerce.utils.ViewUtils2;
import com.obvevel.commerce.utils.analytics.AnalyticsEvent;
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2;


public final class ProductDetailActionClickListener implements View.OnClickListener {
    public final ProductDetailActivity activity;
    public final int caseId;

    public ProductDetailActionClickListener(ProductDetailActivity productDetailActivity, int i) {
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
                tracker.logEvent(new AnalyticsEvent("Product", "verify_now_button", null, "button_click",
                        "product_detail_verify_now", null, productId, false, null, 932));
                productDetailActivity.startActivity(new Intent(productDetailActivity, OnBoardingLandingActivity.class));
                return;
            }
            default: {
                ProductDetailActivity productDetailActivity = this.activity;
                boolean isOpen = productDetailActivity.isFabMenuOpen;
                // An open menu is closed through the activity. This listener flips isFabMenuOpen
                // only on the opening path.
                if (isOpen) {
                    productDetailActivity.closeFabMenu();
                } else {
                    // isOpen is false here, so this sets the flag to true.
                    productDetailActivity.isFabMenuOpen = !isOpen;
                    ActivityProductDetailsBinding binding = productDetailActivity.binding;
                    binding.fabMenu.fabIcon
                            .setImageDrawable(ContextCompat.getDrawable(productDetailActivity, R.drawable.ic_cross_white));
                    // Products waiting for changes or approval only get the single action
                    if (!StringsKt.equals(productDetailActivity.productStatus, "CHANGE_REQUESTED", false)
                            && !StringsKt.equals(productDetailActivity.productStatus, "Seller Approval Pending", false)) {
                        // Any other status, including a null one (Kotlin equals returns false when
                        // one side is null), always shows the primary action plus exactly one of
                        // publish or secondary.
                        productDetailActivity.binding.fabMenu.primaryAction.setVisibility(0);
                        // Publish replaces secondary only when hasPublished is false and the f.g
                        // check on launchType with the catalog publish launch constant passes.
                        if (!productDetailActivity.hasPublished
                                && ch.qos.logback.core.net.ssl.f.g(productDetailActivity.launchType, "LAUNCH_TYPE_FORM_CATALOG_PUBLISH_PRODUCT")) {
                            ViewUtils2.show(productDetailActivity.binding.fabMenu.publishAction);
                        } else {
                            productDetailActivity.binding.fabMenu.secondaryAction.setVisibility(0);
                        }
                    } else {
                        // CHANGE_REQUESTED or Seller Approval Pending reveals only the publish
                        // action. The status match is case-sensitive because ignoreCase is false.
                        productDetailActivity.binding.fabMenu.publishAction.setVisibility(0);
                    }
                }
                return;
            }
        }
    }
}
