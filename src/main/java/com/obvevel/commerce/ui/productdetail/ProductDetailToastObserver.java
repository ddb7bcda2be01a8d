/*
 * Handles Resource results on the product detail screen, with the case id given at construction
 * choosing the handler: PO creation, integer result, string data or action result. Each case
 * treats a null resource in its own way. Case 1 shows a server-error toast, case 2 posts a
 * server-error message, the default case ignores it, and case 0 expects a non-null value.
 */
package com.obvevel.commerce.ui.productdetail;

import android.os.Looper;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.R;
import com.obvevel.commerce.base.SolvApplication;
import com.obvevel.commerce.base.model.Resource;

public final class ProductDetailToastObserver implements Observer {
    public final ProductDetailActivity activity;
    public final int caseId;

    public ProductDetailToastObserver(ProductDetailActivity productDetailActivity, int i) {
        this.caseId = i;
        this.activity = productDetailActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.caseId) {
            case 0: {
                ProductDetailActivity productDetailActivity = this.activity;
                Resource resource = (Resource) obj;
                productDetailActivity.getViewModel().getLoadingState().setLoading(false);
                resource.handle(new PoCreatedHandler(productDetailActivity));
                return;
            }
            case 1: {
                ProductDetailActivity productDetailActivity = this.activity;
                Resource resource = (Resource) obj;
                if (resource == null) {
                    String string = productDetailActivity.getString(R.string.server_error);
                    // The toast uses the application instance held in SolvApplication.instance
                    // rather than the activity, with the short duration.
                    Looper.getMainLooper();
                    Toast.makeText(SolvApplication.instance, string, 0).show();
                } else {
                    resource.handle(new IntegerResultHandler(productDetailActivity));
                }
                return;
            }
            case 2: {
                ProductDetailActivity productDetailActivity = this.activity;
                Resource resource = (Resource) obj;
                // Loading ends before the null check, so both paths stop it.
                productDetailActivity.getViewModel().getLoadingState().setLoading(false);
                if (resource == null) {
                    productDetailActivity.getViewModel().getLoadingState().postLocalizedMessage(R.string.server_error);
                } else {
                    resource.handle(new StringDataHandler(productDetailActivity));
                }
                return;
            }
            default: {
                Resource resource = (Resource) obj;
                if (resource != null) {
                    resource.handle(new ActionResultHandler(this.activity));
                }
                return;
            }
        }
    }
}
