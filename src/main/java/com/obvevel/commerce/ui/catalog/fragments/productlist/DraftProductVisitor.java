/*
 * Callback contract with one method that receives a DraftProductListFragment to act on.
 */
package com.obvevel.commerce.ui.catalog.fragments.productlist;

public interface DraftProductVisitor {
    void visit(DraftProductListFragment draftProductListFragment);
}
