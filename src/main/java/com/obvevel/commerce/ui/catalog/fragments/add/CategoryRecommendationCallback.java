/*
 * Declares a single callback method that receives a CategoryRecommendationFragment instance.
 */
package com.obvevel.commerce.ui.catalog.fragments.add;

public interface CategoryRecommendationCallback {
    void onCategoryRecommendation(CategoryRecommendationFragment categoryRecommendationFragment);
}
