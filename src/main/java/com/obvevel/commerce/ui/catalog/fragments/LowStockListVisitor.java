/*
 * Callback interface with one visit method that receives a LowStockListFragment.
 */
package com.obvevel.commerce.ui.catalog.fragments;

public interface LowStockListVisitor {
    void visit(LowStockListFragment lowStockListFragment);
}
