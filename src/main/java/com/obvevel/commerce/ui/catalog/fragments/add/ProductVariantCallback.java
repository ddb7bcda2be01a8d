/*
 * Declares a single callback method that receives a ProductVariantFragment instance.
 */
package com.obvevel.commerce.ui.catalog.fragments.add;

public interface ProductVariantCallback {
    void onProductVariant(ProductVariantFragment productVariantFragment);
}
