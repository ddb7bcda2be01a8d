/*
 * The single call AddProductContextListener makes on the activity's component, passing the
 * activity itself.
 */
package com.obvevel.commerce.ui.catalog;

public interface AddProductActivityInjector {
    void injectAddProductActivity(AddProductActivity addProductActivity);
}
