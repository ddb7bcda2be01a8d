/*
 * The single call CatalogLandingContextListener makes on the activity's component, passing the
 * activity.
 */
package com.obvevel.commerce.ui.catalog;

public interface CatalogLandingInjector {
    void injectCatalogLandingActivity(CatalogLandingActivity catalogLandingActivity);
}
