/*
 * Declares the hook that injects dependencies into a SellerAdditionalDocsFragment.
 */
package com.obvevel.commerce.ui.onboarding.seller.fragments;

public interface SellerAdditionalDocsInjector {
   void injectSellerAdditionalDocsFragment(SellerAdditionalDocsFragment fragment);
}
