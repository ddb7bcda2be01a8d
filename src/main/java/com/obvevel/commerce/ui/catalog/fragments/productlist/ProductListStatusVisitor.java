/*
 * Callback contract with one method that receives a ProductListOnStatusBasesFragment to act on.
 */
package com.obvevel.commerce.ui.catalog.fragments.productlist;

public interface ProductListStatusVisitor {
    void visit(ProductListOnStatusBasesFragment productListOnStatusBasesFragment);
}
