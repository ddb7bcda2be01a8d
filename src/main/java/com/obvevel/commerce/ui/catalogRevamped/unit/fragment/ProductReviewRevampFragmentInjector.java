package com.obvevel.commerce.ui.catalogRevamped.unit.fragment;

// Hilt entry point that injects ProductReviewRevampFragment
public interface ProductReviewRevampFragmentInjector {
  /**
   * Takes the fragment whose injected fields the component should fill in.
   */
  void inject(ProductReviewRevampFragment fragment);
}
