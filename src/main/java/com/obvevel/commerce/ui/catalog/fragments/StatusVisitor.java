/*
 * Callback interface with one visit method that receives a StatusFragment.
 */
package com.obvevel.commerce.ui.catalog.fragments;

public interface StatusVisitor {
    void visit(StatusFragment statusFragment);
}
