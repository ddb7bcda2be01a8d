/*
 * Declares the one hook through which a component injects dependencies into a given
 * SellerSlabDetailsFragment.
 */
package com.obvevel.commerce.ui.sellerSlabDiscount.fragments;

public interface SellerSlabDetailsInjector {

    void injectSellerSlabDetailsFragment(SellerSlabDetailsFragment sellerSlabDetailsFragment);
}
