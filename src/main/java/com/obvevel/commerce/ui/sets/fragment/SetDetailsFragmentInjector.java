/*
 * Declares one method that takes a SetDetailsFragment for injection.
 */
package com.obvevel.commerce.ui.sets.fragment;

public interface SetDetailsFragmentInjector {
  void inject(SetDetailsFragment fragment);
}
