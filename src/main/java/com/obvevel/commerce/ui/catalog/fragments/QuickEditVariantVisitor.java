/*
 * Callback interface with one visit method that receives a QuickEditVariantFragment.
 */
package com.obvevel.commerce.ui.catalog.fragments;

public interface QuickEditVariantVisitor {
    void visit(QuickEditVariantFragment quickEditVariantFragment);
}
