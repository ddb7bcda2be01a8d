/*
 * Callback interface with one visit method that receives a CloneFromMyCatalogFragment.
 */
package com.obvevel.commerce.ui.catalog.fragments;

public interface CloneFromMyCatalogVisitor {
    void visit(CloneFromMyCatalogFragment cloneFromMyCatalogFragment);
}
