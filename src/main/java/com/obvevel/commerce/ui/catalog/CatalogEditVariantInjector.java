/*
 * The single call CatalogEditVariantContextListener makes on the activity's component, passing the
 * activity.
 */
package com.obvevel.commerce.ui.catalog;

public interface CatalogEditVariantInjector {
    void injectCatalogEditVariantActivity(CatalogEditVariantActivity catalogEditVariantActivity);
}
