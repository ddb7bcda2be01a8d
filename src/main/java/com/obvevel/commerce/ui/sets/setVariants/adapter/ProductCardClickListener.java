/*
 * Sends the grid card's add-to-cart tap to the adapter's OnProductClickListener, using the
 * holder's position as read at tap time. Plain card taps and selection changes do nothing.
 */
package com.obvevel.commerce.ui.sets.setVariants.adapter;

import com.obvevel.commerce.view.SolvProductCardGridView;

public final class ProductCardClickListener implements SolvProductCardGridView.OnGridCardClickListener {
    public final ProductCardAdapter.ProductCardViewHolder holder;
    public final ProductCardAdapter adapter;

    public ProductCardClickListener(ProductCardAdapter productCardAdapter, ProductCardAdapter.ProductCardViewHolder productCardViewHolder) {
        this.adapter = productCardAdapter;
        this.holder = productCardViewHolder;
    }

    @Override
    public final void onAddToCartClicked() {
        // getPosition is read here, at tap time, not captured when the row is bound.
        this.adapter.listener.onPositionClick(this.holder.getPosition());
    }

    @Override
    public final void onCardClicked() {
    }

    @Override
    public final void onSelectionChanged(boolean z) {
    }
}
