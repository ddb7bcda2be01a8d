/*
 * Declares one method that takes a SizeFragment for injection.
 */
package com.obvevel.commerce.ui.sets.fragment;

public interface SizeFragmentInjector {
  void inject(SizeFragment fragment);
}
