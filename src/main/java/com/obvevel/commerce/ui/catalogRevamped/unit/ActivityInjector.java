/*
 * Injection point that the Hilt activity component exposes for the add-product activity.
 */
package com.obvevel.commerce.ui.catalogRevamped.unit;

public interface ActivityInjector {
    void inject(AddProductActivityRevamped addProductActivityRevamped);
}
