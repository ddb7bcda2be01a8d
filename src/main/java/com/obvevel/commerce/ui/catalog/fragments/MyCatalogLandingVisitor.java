/*
 * Callback interface with one visit method that receives a MyCatalogLandingFragment.
 */
package com.obvevel.commerce.ui.catalog.fragments;

public interface MyCatalogLandingVisitor {
    void visit(MyCatalogLandingFragment myCatalogLandingFragment);
}
