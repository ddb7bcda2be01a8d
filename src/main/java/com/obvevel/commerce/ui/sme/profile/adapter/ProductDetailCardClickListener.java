/*
 * Handles taps, add-to-cart presses and share-selection changes on one product grid card, and
 * forwards them to the owning ProductGridAdapter. Taps look the product up again by the holder's
 * current adapter position, so a recycled or moved card reports the row it now shows. Selection
 * changes act on the productData captured when the listener was built and update the adapter's
 * shared selectedIndex.
 */
package com.obvevel.commerce.ui.sme.profile.adapter;

import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailData;
import com.obvevel.commerce.utils.AppConstants;
import com.obvevel.commerce.view.SolvProductCardGridView;

public final class ProductDetailCardClickListener implements SolvProductCardGridView.OnGridCardClickListener {

    public final ProductGridAdapter adapter;
    public final ProductGridAdapter.ProductViewHolder viewHolder;
    public final ProductDetailData productData;
    public final SolvProductCardGridView cardView;

    public ProductDetailCardClickListener(
            ProductGridAdapter adapter,
            ProductGridAdapter.ProductViewHolder viewHolder,
            ProductDetailData productData,
            SolvProductCardGridView cardView
    ) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.productData = productData;
        this.cardView = cardView;
    }

    @Override
    public void onCardClicked() {
        ProductDetailData detail = this.adapter.getProductAt(
                this.viewHolder.getAbsoluteAdapterPosition()
        );

        if (detail != null) {
            this.adapter.clickListener.addItemClick(
                    this.viewHolder.getAbsoluteAdapterPosition(),
                    detail.getId(),
                    detail
            );
        }
    }

    @Override
    public void onSelectionChanged(boolean isSelected) {

        if (isSelected) {
            adapter.selectedIndex++;
        } else {
            adapter.selectedIndex--;
        }

        productData.setSelectedForShare(isSelected);

        // Selecting beyond the share limit is undone on the card and the item, but the callback
        // still receives the overshooting count. For example, with a limit of 10 and 10 already
        // selected, an eleventh check gives 11 here, unchecks the card, reports 11, and the count
        // is then clamped back to 10 below.
        if (adapter.selectedIndex > AppConstants.INSTANCE.getProductShareCount()) {
            cardView.setChecked(false);
            productData.setSelectedForShare(false);
        }

        adapter.onItemUpdated.invoke(adapter.selectedIndex, productData);

        // Clamping after the callback keeps selectedIndex between zero and the share limit for the
        // next change.
        if (adapter.selectedIndex < 0) {
            adapter.selectedIndex = 0;
        } else if (adapter.selectedIndex > AppConstants.INSTANCE.getProductShareCount()) {
            adapter.selectedIndex = AppConstants.INSTANCE.getProductShareCount();
        }
    }

    @Override
    public void onAddToCartClicked() {

        ProductDetailData detail = this.adapter.getProductAt(
                this.viewHolder.getAbsoluteAdapterPosition()
        );

        if (detail != null) {
            this.adapter.clickListener.productViewClick(
                    this.viewHolder.getAbsoluteAdapterPosition(),
                    detail.getId(),
                    detail
            );
        }
    }
}
