/*
 * Declares the inject call that InjectionContextListener makes on an AddSetVariantActivity.
 */
package com.obvevel.commerce.ui.sets.setVariants;

public interface AddSetVariantInjector {
  void inject(AddSetVariantActivity activity);
}
