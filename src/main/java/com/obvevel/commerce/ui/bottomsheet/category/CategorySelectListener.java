/*
 * Callback that receives the chosen BusinessCategory and a nullable flag; CategoryAdapter passes
 * false, and CategoryBottomSheet passes its own preselected field.
 */
package com.obvevel.commerce.ui.bottomsheet.category;

import com.obvevel.commerce.api.model.catalog.category.BusinessCategory;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CategorySelectListener {
    void onCategorySelected(@NotNull BusinessCategory businessCategory, @Nullable Boolean preselected);
}
