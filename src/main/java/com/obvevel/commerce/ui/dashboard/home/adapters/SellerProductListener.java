/*
 * Only item clicks are passed on, without their position; checkbox and add events are ignored.
 */
package com.obvevel.commerce.ui.dashboard.home.adapters;

import androidx.annotation.NonNull;

import com.obvevel.commerce.api.model.newsearch.SearchResultData;
import com.obvevel.commerce.ui.plp.listeners.SearchResultListener;

import org.jetbrains.annotations.Nullable;

// Forwards product clicks from a seller card to the parent adapter's listener.
public final class SellerProductListener implements SearchResultListener {
    /**
     * The adapter's listener is looked up on every click, so replacing it later still reaches
     * cards already bound, and a null listener drops the click.
     */
    public final SellerAdapter adapter;

    public SellerProductListener(SellerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onListItemClick(@NonNull SearchResultData model, int position) {
        if (adapter.listener != null) {
            adapter.listener.onProductClick(model);
        }
    }

    @Override
    public void onCheckBoxCheckListener(int checkCount, @Nullable SearchResultData model) {
        // No-op
    }

    @Override
    public void onAddClick(@NonNull SearchResultData model, int position) {
        // No-op
    }
}
