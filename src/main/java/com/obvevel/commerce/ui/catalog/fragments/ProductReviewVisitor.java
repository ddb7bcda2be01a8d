/*
 * Callback interface with one visit method that receives a ProductReviewFragment.
 */
package com.obvevel.commerce.ui.catalog.fragments;

public interface ProductReviewVisitor {
    void visit(ProductReviewFragment productReviewFragment);
}
