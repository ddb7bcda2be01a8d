/*
 * Declares one method that takes an ImagesFragment for injection.
 */
package com.obvevel.commerce.ui.sets.fragment;

public interface ImagesFragmentInjector {
  void inject(ImagesFragment fragment);
}
