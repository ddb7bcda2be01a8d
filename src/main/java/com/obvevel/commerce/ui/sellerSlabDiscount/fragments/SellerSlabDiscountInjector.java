/*
 * Declares the one hook through which a component injects dependencies into a given
 * SellerSlabDiscountFragment.
 */
package com.obvevel.commerce.ui.sellerSlabDiscount.fragments;

public interface SellerSlabDiscountInjector {
    void injectSellerSlabDiscountFragment(SellerSlabDiscountFragment sellerSlabDiscountFragment);
}
