/*
 * Single-method callback that hands a ProductDetailActivity to onReady.
 */
package com.obvevel.commerce.ui.productdetail;

public interface ProductDetailReadyCallback {
    void onReady(ProductDetailActivity activity);
}
