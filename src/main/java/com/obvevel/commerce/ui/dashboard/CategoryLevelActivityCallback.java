/*
 * Lets an implementer receive a CategoryLevelActivity through one binding call.
 */
package com.obvevel.commerce.ui.dashboard;

public interface CategoryLevelActivityCallback {
    void bindCategoryLevelActivity(CategoryLevelActivity categoryLevelActivity);
}
