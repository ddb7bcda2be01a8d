/*
 * Wraps the product list read from the JSON key productData. The constructor starts it as Kotlin's
 * immutable empty list, so the getter is non-null before data arrives. Adding to that list throws,
 * so replace it through the setter instead.
 */
package com.obvevel.commerce.api.model.home;

import com.google.gson.annotations.SerializedName;
import com.obvevel.commerce.api.model.newsearch.SearchResultData;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class HomeProductData {

    @SerializedName("productData")
    @NotNull
    private List<SearchResultData> productList;

    public HomeProductData() {
        this.productList = CollectionsKt.emptyList();
    }

    @NotNull
    public final List<SearchResultData> getProductList() {
        return this.productList;
    }

    public final void setProductList(@NotNull List<SearchResultData> productList) {
        this.productList = productList;
    }

}
