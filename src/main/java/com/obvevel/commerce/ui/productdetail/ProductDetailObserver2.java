/*
 * Observes product detail LiveData, with type picking the branch in onChanged. Type 0 stops
 * loading, then posts server_error on a null value or hands the Resource to AddressPinLoadHandler.
 * Type 1 hands it to ProceedAnalyticsHandler. Type 2 posts server_error on null or uses
 * ResponseDismissHandler, without touching loading. Any other type treats the value as an
 * ApiResponse carrying PincodeInfo, records its city and reloads the product.
 */
package com.obvevel.commerce.ui.productdetail;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.api.model.address.PincodeInfo;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.base.model.Resource;

public final class ProductDetailObserver2 implements Observer {
    public final int type;
    public final ProductDetailActivity activity;

    public ProductDetailObserver2(ProductDetailActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                ProductDetailActivity activity = this.activity;
                Resource resource = (Resource) obj;
                ProductDetailActivity.Companion companion = ProductDetailActivity.Companion;
                activity.getViewModel().getLoadingState().setLoading(false);
                if (resource == null) {
                    activity.getViewModel().getLoadingState().postLocalizedMessage(R.string.server_error);
                } else {
                    resource.handle(new AddressPinLoadHandler(activity));
                }
                return;
            }
            case 1: {
                ProductDetailActivity activity = this.activity;
                Resource resource = (Resource) obj;
                ProductDetailActivity.Companion companion = ProductDetailActivity.Companion;
                // Type 1 calls handle with no null check, so it relies on a non-null Resource.
                resource.handle(new ProceedAnalyticsHandler(activity));
                return;
            }
            case 2: {
                ProductDetailActivity activity = this.activity;
                Resource resource = (Resource) obj;
                ProductDetailActivity.Companion companion = ProductDetailActivity.Companion;
                if (resource == null) {
                    activity.getViewModel().getLoadingState().postLocalizedMessage(R.string.server_error);
                } else {
                    resource.handle(new ResponseDismissHandler(activity));
                }
                return;
            }
            default: {
                ProductDetailActivity activity = this.activity;
                ApiResponse response = (ApiResponse) obj;
                ProductDetailActivity.Companion companion = ProductDetailActivity.Companion;
                if (response.getData() != null) {
                    // The chained assignment stores the city on the activity and in the session
                    // preference in one step; a response with null data keeps the previous city.
                    String city = activity.currentCity = ((PincodeInfo) response.getData()).getCity();
                    Pref.setSessionCity(city);
                }
                String productId = activity.productId;
                if (productId != null) {
                    // The reload runs whether or not pincode data came back, and is skipped only
                    // when the activity has no productId.
                    activity.getViewModel().loadProductDetail(productId, false);
                }
                return;
            }
        }
    }
}
