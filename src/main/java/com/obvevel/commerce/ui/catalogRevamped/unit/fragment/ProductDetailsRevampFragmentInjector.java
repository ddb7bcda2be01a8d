package com.obvevel.commerce.ui.catalogRevamped.unit.fragment;

// Hilt entry point that injects ProductDetailsRevampFragment
public interface ProductDetailsRevampFragmentInjector {
  /**
   * Takes the fragment whose injected fields the component should fill in.
   */
  void inject(ProductDetailsRevampFragment fragment);
}
