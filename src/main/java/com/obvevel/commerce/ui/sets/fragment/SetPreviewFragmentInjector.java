/*
 * Declares one method that takes a SetPreviewFragment for injection.
 */
package com.obvevel.commerce.ui.sets.fragment;

public interface SetPreviewFragmentInjector {
  void inject(SetPreviewFragment fragment);
}
