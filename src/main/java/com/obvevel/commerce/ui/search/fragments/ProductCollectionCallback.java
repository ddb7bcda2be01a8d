/*
 * Lets a host receive the ProductCollectionFragment once it reports its collection ready.
 */
package com.obvevel.commerce.ui.search.fragments;

public interface ProductCollectionCallback {
    public void onProductCollectionReady(ProductCollectionFragment fragment);
}
