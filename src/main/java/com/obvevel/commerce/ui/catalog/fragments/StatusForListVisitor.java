/*
 * Callback interface with one visit method that receives a StatusForListFragment.
 */
package com.obvevel.commerce.ui.catalog.fragments;

public interface StatusForListVisitor {
    void visit(StatusForListFragment statusForListFragment);
}
