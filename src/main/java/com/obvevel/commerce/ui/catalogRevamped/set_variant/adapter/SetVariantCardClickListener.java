/*
 * Sends the add-to-cart tap of a product grid card to the preview adapter's click listener, using
 * the holder's current position. Card taps and selection changes are ignored.
 */
package com.obvevel.commerce.ui.catalogRevamped.set_variant.adapter;

import com.obvevel.commerce.view.SolvProductCardGridView;

public final class SetVariantCardClickListener implements SolvProductCardGridView.OnGridCardClickListener {
    public final SetVariantPreviewAdapter adapter;
    public final SetVariantPreviewAdapter.SetVariantViewHolder holder;

    public SetVariantCardClickListener(SetVariantPreviewAdapter adapter, SetVariantPreviewAdapter.SetVariantViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onCardClicked() {}

    @Override
    public final void onAddToCartClicked() {
        // The position is read from the holder at tap time rather than captured at bind, so it
        // follows the row if items shift.
        adapter.clickListener.onPositionClicked(holder.getPosition());
    }

    @Override
    public final void onSelectionChanged(boolean isSelected) {}
}
