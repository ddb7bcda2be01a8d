/*
 * Injection entry point that the activity's generated component is cast to.
 */
package com.obvevel.commerce.ui.favouritecategory.screen;

public interface FavouriteCategoryInjector {
  void inject(FavouriteCategorySelectionActivity unused);
}
