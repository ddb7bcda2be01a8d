/*
 * Callbacks that a product list host implements for navigation, product selection, cart count,
 * shared-list title and city updates.
 */
package com.obvevel.commerce.ui.plp.listeners;

import org.jetbrains.annotations.NotNull;

public interface ProductListListener {
    void navigateToDashboard();

    void onProductSelectedListener(int position);

    void updateActionBarTitleForSharedList(int count);

    void updateCartCount();

    void updateCityInfo(@NotNull String cityName, @NotNull String stateName);
}
