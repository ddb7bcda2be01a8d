/*
 * Declares one method that takes a SetProductDetailsFragment for injection.
 */
package com.obvevel.commerce.ui.sets.fragment;

public interface SetProductDetailsFragmentInjector {
  void inject(SetProductDetailsFragment fragment);
}
