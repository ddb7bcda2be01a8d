/*
 * Declares the one hook through which a component injects dependencies into a given
 * SellerSlabSearchFragment.
 */
package com.obvevel.commerce.ui.sellerSlabDiscount.fragments;

public interface SellerSlabSearchInjector {

    void injectSellerSlabSearchFragment(SellerSlabSearchFragment sellerSlabSearchFragment);
}
