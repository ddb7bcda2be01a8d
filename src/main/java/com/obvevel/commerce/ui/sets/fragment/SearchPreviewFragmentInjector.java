/*
 * Declares one method that takes a SearchPreviewFragment for injection.
 */
package com.obvevel.commerce.ui.sets.fragment;

public interface SearchPreviewFragmentInjector {
  void inject(SearchPreviewFragment fragment);
}
