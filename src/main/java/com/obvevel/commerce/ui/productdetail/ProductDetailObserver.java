/*
 * Passes Resource updates for the product detail screen to handler objects, with the case id given
 * at construction choosing the handler: variant list updates, cart results, product details or
 * out-of-stock notification. Null resources are dropped, except in two cases. Product details
 * report a network error instead, and the default case expects a non-null value.
 */
package com.obvevel.commerce.ui.productdetail;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.R;
import com.obvevel.commerce.base.model.Resource;

public final class ProductDetailObserver implements Observer {
    public final ProductDetailActivity activity;
    public final int caseId;

    public ProductDetailObserver(ProductDetailActivity productDetailActivity, int i) {
        this.caseId = i;
        this.activity = productDetailActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.caseId) {
            case 0: {
                Resource resource = (Resource) obj;
                if (resource != null) {
                    resource.handle(new VariantListUpdateHandler(this.activity));
                }
                return;
            }
            case 1: {
                Resource resource = (Resource) obj;
                if (resource != null) {
                    resource.handle(new ProductDetailActivity.CartResultHandler(this.activity));
                }
                return;
            }
            case 2: {
                ProductDetailActivity productDetailActivity = this.activity;
                Resource resource = (Resource) obj;
                // Loading ends before the null check. The container is made visible only when a
                // resource arrives, and before its handler runs.
                productDetailActivity.getViewModel().getLoadingState().setLoading(false);
                if (resource == null) {
                    productDetailActivity.getViewModel().getLoadingState().postLocalizedMessage(R.string.network_error);
                } else {
                    productDetailActivity.binding.container.setVisibility(0);
                    resource.handle(new ProductDetailsHandler(productDetailActivity));
                }
                return;
            }
            default: {
                Resource resource = (Resource) obj;
                resource.handle(new NotifyOutOfStockHandler(this.activity));
                return;
            }
        }
    }
}
