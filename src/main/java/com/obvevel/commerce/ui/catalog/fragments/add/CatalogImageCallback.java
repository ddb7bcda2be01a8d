/*
 * Declares a single callback method that receives a CatalogImageFragment instance.
 */
package com.obvevel.commerce.ui.catalog.fragments.add;

public interface CatalogImageCallback {
    void onCatalogImage(CatalogImageFragment catalogImageFragment);
}
