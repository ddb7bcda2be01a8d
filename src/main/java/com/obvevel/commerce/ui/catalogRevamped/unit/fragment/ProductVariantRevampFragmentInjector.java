package com.obvevel.commerce.ui.catalogRevamped.unit.fragment;

// Hilt entry point that injects ProductVariantRevampFragment
public interface ProductVariantRevampFragmentInjector {
  /**
   * Takes the fragment whose injected fields the component should fill in.
   */
  void inject(ProductVariantRevampFragment fragment);
}
