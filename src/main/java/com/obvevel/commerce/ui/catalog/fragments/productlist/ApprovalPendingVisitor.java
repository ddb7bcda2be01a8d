/*
 * Callback contract with one method that receives an ApprovalPendingProductListFragment to act on.
 */
package com.obvevel.commerce.ui.catalog.fragments.productlist;

public interface ApprovalPendingVisitor {
    void visit(ApprovalPendingProductListFragment approvalPendingProductListFragment);
}
