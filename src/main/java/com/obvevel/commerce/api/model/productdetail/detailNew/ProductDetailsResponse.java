/*
 * Wraps the productDetails JSON object in one nullable field, so a response without that key makes
 * getProductDetails return null.
 */
package com.obvevel.commerce.api.model.productdetail.detailNew;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class ProductDetailsResponse {
    @SerializedName("productDetails")
    @Nullable
    private ProductDetailData productDetails;

    @Nullable
    public final ProductDetailData getProductDetails() {
        return this.productDetails;
    }

    public final void setProductDetails(@Nullable ProductDetailData productDetails) {
        this.productDetails = productDetails;
    }
}
