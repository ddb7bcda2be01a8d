/*
 * Lets an implementer receive a CategoryLevelFragment through one binding call.
 */
package com.obvevel.commerce.ui.dashboard;

public interface CategoryLevelFragmentCallback {
    void bindCategoryLevelFragment(CategoryLevelFragment categoryLevelFragment);
}
