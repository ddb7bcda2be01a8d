/*
 * Callback contract with one method that receives an ActiveItemListFragment to act on.
 */
package com.obvevel.commerce.ui.catalog.fragments.productlist;

public interface ActiveItemListVisitor {
    void visit(ActiveItemListFragment activeItemListFragment);
}
