/*
 * Callback interface with one visit method that receives a SearchOwnCatalogFragment.
 */
package com.obvevel.commerce.ui.catalog.fragments;

public interface SearchOwnCatalogVisitor {
    void visit(SearchOwnCatalogFragment searchOwnCatalogFragment);
}
