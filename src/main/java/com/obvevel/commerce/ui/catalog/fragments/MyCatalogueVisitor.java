/*
 * Callback interface with one visit method that receives a MyCatalogueFragment.
 */
package com.obvevel.commerce.ui.catalog.fragments;

public interface MyCatalogueVisitor {
    void visit(MyCatalogueFragment myCatalogueFragment);
}
