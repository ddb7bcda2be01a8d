/*
 * Callback contract with one method that receives a CategoryRateFragment to act on.
 */
package com.obvevel.commerce.ui.catalog.fragments.commission;

public interface CategoryRateVisitor {
    void visit(CategoryRateFragment categoryRateFragment);
}
