package com.obvevel.commerce.ui.onboarding.seller.fragments;

public interface SellerVerifiedInjector {
   /**
    * Injection entry point that fills a SellerVerifiedFragment instance.
    */
   void injectSellerVerifiedFragment(SellerVerifiedFragment fragment);
}
