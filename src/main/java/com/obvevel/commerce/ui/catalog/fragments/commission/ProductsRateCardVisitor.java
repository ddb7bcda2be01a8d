/*
 * Callback contract with one method that receives a ProductsRateCardFragment to act on.
 */
package com.obvevel.commerce.ui.catalog.fragments.commission;

public interface ProductsRateCardVisitor {
    void visit(ProductsRateCardFragment productsRateCardFragment);
}
