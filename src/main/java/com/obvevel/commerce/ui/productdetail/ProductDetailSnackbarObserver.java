/*
 * Handles Resource results of product actions on the detail screen, with the case id given at
 * construction choosing the handler: publish approval, finish on success, server id result or QC
 * request result. Cases 0 and 1 end loading and expect a non-null resource. Case 2 shows an error
 * snackbar when the resource is null. The default case ignores null.
 */
package com.obvevel.commerce.ui.productdetail;

import android.content.res.Resources;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.obvevel.commerce.R;
import com.obvevel.commerce.base.model.Resource;
import com.obvevel.ui.components.snackbar.SnackbarHelper;

public final class ProductDetailSnackbarObserver implements Observer {
    public final ProductDetailActivity activity;
    public final int caseId;

    public ProductDetailSnackbarObserver(ProductDetailActivity productDetailActivity, int i) {
        this.caseId = i;
        this.activity = productDetailActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int caseId = this.caseId;
        ProductDetailActivity productDetailActivity = this.activity;
        switch (caseId) {
            case 0: {
                Resource resource = (Resource) obj;
                productDetailActivity.getViewModel().getLoadingState().setLoading(false);
                resource.handle(new PublishApprovalHandler(productDetailActivity));
                return;
            }
            case 1: {
                Resource resource = (Resource) obj;
                productDetailActivity.getViewModel().getLoadingState().setLoading(false);
                resource.handle(new FinishOnSuccessHandler(productDetailActivity));
                return;
            }
            case 2: {
                Resource resource = (Resource) obj;
                if (resource != null) {
                    resource.handle(new ServerIdResultHandler(productDetailActivity));
                    return;
                }
                // With no resource, a generic error snackbar is shown on the container. If
                // Resources or the string is missing, the message falls back to empty.
                ConstraintLayout layout = productDetailActivity.binding.container;
                Resources resources = productDetailActivity.getResources();
                String string;
                if (resources == null || (string = resources.getString(R.string.something_went_wrong)) == null) {
                    string = "";
                }
                // The bar is shown only if the helper returns one.
                BaseTransientBottomBar bar = SnackbarHelper.Companion.make(layout, string, 0, null,
                        true, null, 44);
                if (bar != null) {
                    bar.show();
                }
                return;
            }
            default: {
                Resource resource = (Resource) obj;
                if (resource != null) {
                    // Loading ends only when a resource arrives, unlike cases 0 and 1, which end
                    // it first.
                    productDetailActivity.getViewModel().getLoadingState().setLoading(false);
                    resource.handle(new QcRequestResultHandler(productDetailActivity));
                }
                return;
            }
        }
    }
}
