/*
 * Declares one method that takes a PreviewProductDetailsFragment for injection.
 */
package com.obvevel.commerce.ui.sets.fragment;

public interface PreviewProductDetailsFragmentInjector {
  void inject(PreviewProductDetailsFragment fragment);
}
