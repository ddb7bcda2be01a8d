/*
 * Receives the category a user opened, split by whether it has children (parent) or none (leaf).
 */
package com.obvevel.commerce.ui.catalog.adapters;

import com.obvevel.commerce.api.model.catalog.category.ProductCategory;

import org.jetbrains.annotations.NotNull;

public interface CategorySelectionListener {
    public abstract void onLeafCategorySelected(@NotNull ProductCategory category);

    public abstract void onParentCategorySelected(@NotNull ProductCategory category);
}
