/*
 * Declares one method that takes a SetAdditionalDetailsFragment for injection.
 */
package com.obvevel.commerce.ui.sets.fragment;

public interface SetAdditionalDetailsFragmentInjector {
  void inject(SetAdditionalDetailsFragment fragment);
}
