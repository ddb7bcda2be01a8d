/*
 * Declares one method that takes a FootwearSizeFragment for injection.
 */
package com.obvevel.commerce.ui.sets.fragment;

public interface FootwearSizeFragmentInjector {
  void inject(FootwearSizeFragment fragment);
}
