/*
 * Callback contract with one method that receives an InActiveVariantListFragment to act on.
 */
package com.obvevel.commerce.ui.catalog.fragments.productlist;

public interface InActiveVariantVisitor {
    void visit(InActiveVariantListFragment inActiveVariantListFragment);
}
