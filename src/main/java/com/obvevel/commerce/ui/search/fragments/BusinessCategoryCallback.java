/*
 * Lets a host receive the BusinessCategoryFragment that reports a category selection.
 */
package com.obvevel.commerce.ui.search.fragments;

public interface BusinessCategoryCallback {
    public void onCategorySelected(BusinessCategoryFragment fragment);
}
