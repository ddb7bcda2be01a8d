package com.obvevel.commerce.ui.catalogRevamped.unit.fragment;

// Hilt entry point that injects CatalogImageRevampFragment
public interface CatalogImageRevampFragmentInjector {
  /**
   * Takes the fragment whose injected fields the component should fill in.
   */
  void inject(CatalogImageRevampFragment fragment);
}
