/*
 * Declares one callback, onReady, which receives a SelectCategoryActivity.
 */
package com.obvevel.commerce.ui.catalog;

public interface SelectCategoryHandler {
    void onReady(SelectCategoryActivity selectCategoryActivity);
}
