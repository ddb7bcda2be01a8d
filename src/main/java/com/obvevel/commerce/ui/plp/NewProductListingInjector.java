/*
 * Injection entry point that the activity's generated component is cast to.
 */
package com.obvevel.commerce.ui.plp;

public interface NewProductListingInjector {
  void inject(NewProductListingActivity activity);
}
