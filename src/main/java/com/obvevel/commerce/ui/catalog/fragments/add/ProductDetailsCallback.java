/*
 * Declares a single callback method that receives a ProductDetailsFragment instance.
 */
package com.obvevel.commerce.ui.catalog.fragments.add;

public interface ProductDetailsCallback {
    void onProductDetails(ProductDetailsFragment productDetailsFragment);
}
