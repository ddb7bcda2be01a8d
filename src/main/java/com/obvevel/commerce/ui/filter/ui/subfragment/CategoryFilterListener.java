/*
 * Single-method callback handed the CategoryFragment whose state changed.
 */
package com.obvevel.commerce.ui.filter.ui.subfragment;

public interface CategoryFilterListener {
    void onCategoryChanged(CategoryFragment fragment);
}
