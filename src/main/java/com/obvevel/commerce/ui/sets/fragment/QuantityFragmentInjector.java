/*
 * Declares one method that takes a QuantityFragment for injection.
 */
package com.obvevel.commerce.ui.sets.fragment;

public interface QuantityFragmentInjector {
  void inject(QuantityFragment fragment);
}
