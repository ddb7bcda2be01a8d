/*
 * Callback contract with one method that receives a PublishedProductListFragment to act on.
 */
package com.obvevel.commerce.ui.catalog.fragments.productlist;

public interface PublishedProductVisitor {
    void visit(PublishedProductListFragment publishedProductListFragment);
}
