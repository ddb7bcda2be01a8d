/*
 * Callback interface whose one method receives a NewCategoriesFragment instance.
 */
package com.obvevel.commerce.ui.plp.fragment;

public interface NewCategoriesCallback {
    void onCategoriesReady(NewCategoriesFragment categoriesFragment);
}
