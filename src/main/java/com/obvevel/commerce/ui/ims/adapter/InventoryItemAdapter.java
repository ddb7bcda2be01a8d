/*
 * Paged RecyclerView adapter that renders inventory items as stock cards and lets a quantity be
 * edited on each row. Each bind fills the card from the InventoryItem. It takes the starting
 * quantity from the quantities map, keyed by item id, or else from available stock, and shows the
 * difference between the two as a coloured +/- count. Stock status and the InventoryChecks
 * warehouse and allocation checks decide which groups, labels and arrow are visible, and
 * isEditable switches between two layouts of the card. Taps go to itemClickListener, and quantity
 * edits reach quantityChangeListener through a QuantityChangeHandler installed at the end of each
 * bind.
 */
package com.obvevel.commerce.ui.ims.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.StockCardBinding;
import com.obvevel.commerce.ui.ims.model.InventoryChecks;
import com.obvevel.commerce.ui.ims.model.InventoryItem;
import com.obvevel.commerce.ui.ims.model.StockUpdate;
import com.obvevel.commerce.utils.ImageLoaderUtils;
import com.obvevel.commerce.utils.ViewUtils2;
import com.obvevel.commerce.view.CustomQuantitySelection;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Adapter for displaying inventory items in a RecyclerView with quantity management.
 */
public final class InventoryItemAdapter extends PagingDataAdapter<InventoryItem, InventoryItemAdapter.InventoryItemViewHolder> {

    /**
     * Held by reference from the constructor; binding only reads it, looking up StockUpdate
     * entries by item id.
     */
    @NotNull
    public final HashMap<String, StockUpdate> quantities;

    /**
     * When true, the stock text and forward arrow are hidden and the update group shows for items
     * that are not allocatable; when false, it is the reverse.
     */
    public boolean isEditable;

    /**
     * Read at tap time, so it may be set or replaced after binding; while it is null, taps are
     * dropped.
     */
    @Nullable
    public ItemClickListener itemClickListener;
    @Nullable
    public QuantityChangeListener quantityChangeListener;
    /**
     * Passed to PagingDataAdapter in the constructor; both checks cast to InventoryItem, so only
     * that type may be paged through this adapter.
     */
    @NotNull
    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            InventoryItem oldVm = (InventoryItem)oldItem;
            InventoryItem newVm = (InventoryItem)newItem;
            return ch.qos.logback.core.net.ssl.f.g(oldVm.getId(), newVm.getId());
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            InventoryItem oldVm = (InventoryItem)oldItem;
            InventoryItem newVm = (InventoryItem)newItem;
            return ch.qos.logback.core.net.ssl.f.g(newVm, oldVm);
        }
    };


    public interface ItemClickListener {
        void onItemClick(@NotNull InventoryItem item);
    }

    public interface QuantityChangeListener {
        /**
         * position is the adapter position captured when the row was bound.
         */
        void onQuantityChanged(@NotNull InventoryItem item, int quantity, int position);
    }

    public InventoryItemAdapter(@NotNull HashMap<String, StockUpdate> quantities) {
        super(DIFF_CALLBACK);
        this.quantities = quantities;
    }

    @Override
    public void onBindViewHolder(InventoryItemViewHolder holder, int position) {
        final InventoryItemViewHolder viewHolder = holder;
        // A second binding over the same itemView; it and viewHolder.itemBinding reach the same
        // views.
        StockCardBinding itemBinding = StockCardBinding.bind(viewHolder.itemView);
        InventoryItem item = getItem(position);
        // getItem can return null while placeholders stand in for an unloaded page, and the card
        // is then left as it was.
        if (item != null) {
            boolean isReadOnly = this.isEditable;
            HashMap mHashMap = quantities;
            viewHolder.itemBinding.productNameText.setText(item.getProductName());
            viewHolder.itemBinding.allocatedCountText.setText(String.valueOf(item.getAllotedStock()));
            viewHolder.itemBinding.skuIdText.setText(item.getSolvSkuId());
            viewHolder.itemBinding.stockText.setText(item.getAvailableStock());
            ViewUtils2.hide(viewHolder.itemBinding.colorText);
            ViewUtils2.hide(viewHolder.itemBinding.sizeText);
            ViewUtils2.hide(viewHolder.itemBinding.sizeTitleText);
            viewHolder.itemBinding.colorTitleText.setText(item.getVariantName());
            // The quantity set below is the row's data, not an edit: the last bind's listener
            // (another row's, when the holder is reused) must not report it.
            itemBinding.quantitySelection.setQtyChangeListener(null);
            // A stored update takes precedence over available stock as the selector's base value;
            // e.g. a StockUpdate with quantity 14 sets 14, one with a null quantity sets 0, and no
            // entry uses available stock "10", parsed as 10.
            if (mHashMap.get(item.getId()) != null) {
                CustomQuantitySelection quantitySelection = viewHolder.itemBinding.quantitySelection;
                StockUpdate stockUpdate = (StockUpdate)mHashMap.get(item.getId());
                int baseQuantity = (stockUpdate != null && (stockUpdate != null) ? stockUpdate.quantity : null) != null ? (stockUpdate != null && (stockUpdate != null) ? stockUpdate.quantity : (Integer) null) : 0;
                quantitySelection.setBaseQuantityFromOutside(baseQuantity);
            } else {
                CustomQuantitySelection quantitySelection = viewHolder.itemBinding.quantitySelection;
                String availableStock = item.getAvailableStock();
                // A non-null availableStock must be numeric, because Integer.parseInt throws
                // otherwise; null counts as 0.
                int baseQuantity = availableStock != null ? Integer.parseInt(availableStock) : 0;
                quantitySelection.setBaseQuantityFromOutside(baseQuantity);
            }

            StockUpdate currentUpdate = (StockUpdate)mHashMap.get(item.getId());
            // updatedQuantity is 0 when there is no update or its quantity is null, and 0 hides
            // the difference label below.
            int updatedQuantity = (currentUpdate != null && (currentUpdate != null) ? currentUpdate.quantity : null) != null ? (currentUpdate != null && (currentUpdate != null) ? currentUpdate.quantity : (Integer) null) : 0;
            String availableStock = item.getAvailableStock();
            int referenceCount = availableStock != null ? Integer.parseInt(availableStock) : 0;
            final MaterialTextView updatedCount = viewHolder.itemBinding.newCountText;

            // The label shows the update minus available stock: with stock 10, an update of 14
            // shows a green "+4", 7 shows a red "-3", and 10 or 0 hide the label.
            if (updatedQuantity > 0 && updatedQuantity > referenceCount) {
                updatedCount.setVisibility(View.VISIBLE);
                updatedCount.setText("+" + (updatedQuantity - referenceCount));
                updatedCount.setTextColor(ContextCompat.getColor(updatedCount.getContext(), R.color.green));
            } else if (1 <= updatedQuantity && updatedQuantity < referenceCount) {
                updatedCount.setVisibility(View.VISIBLE);
                updatedCount.setText("-" + (referenceCount - updatedQuantity));
                updatedCount.setTextColor(ContextCompat.getColor(updatedCount.getContext(), R.color.red_DD2216));
            } else {
                // The text is cleared as well as hidden, so a recycled card shows no leftover
                // difference.
                updatedCount.setText("");
                ViewUtils2.hide(updatedCount);
            }

            String imageId = item.getImageId();
            if (imageId != null) {
                ImageLoaderUtils.loadImageWithCallback(viewHolder.itemBinding.productImage, imageId, 0, null, null, 28);
            }

            // Items passing isApWarehouse show both the damaged and return counts and get an empty
            // arrow image; for other items those groups hide, and the arrow shows only when the
            // item is not allocatable.
            if (InventoryChecks.isApWarehouse(item)) {
                viewHolder.itemBinding.badStockGroup.setVisibility(View.VISIBLE);
                viewHolder.itemBinding.returnStockGroup.setVisibility(View.VISIBLE);
                viewHolder.itemBinding.badStockCountText.setText(item.getDamagedStock());
                viewHolder.itemBinding.returnCountText.setText(item.getReturnStock());
                viewHolder.itemBinding.nextScreenImage.setImageResource(0);
            } else {
                ViewUtils2.hide(viewHolder.itemBinding.badStockGroup);
                ViewUtils2.hide(viewHolder.itemBinding.returnStockGroup);
                if (InventoryChecks.isAllocatable(item)) {
                    viewHolder.itemBinding.nextScreenImage.setImageResource(0);
                } else {
                    AppCompatImageView nextScreenImage = viewHolder.itemBinding.nextScreenImage;
                    nextScreenImage.setImageDrawable(nextScreenImage.getResources().getDrawable(R.drawable.arrow_forward, viewHolder.itemBinding.nextScreenImage.getContext().getTheme()));
                }
            }

            String stockStatus = item.getStockStatus();
            // The switch matches on the string's hash code and each case confirms with equals, so
            // any other status leaves the label as it was; a null status throws at hashCode.
            switch (stockStatus.hashCode()) {
                case -2105671535:
                    if (stockStatus.equals("OUTOFSTOCK")) {
                        viewHolder.itemBinding.stockStatusText.setVisibility(View.VISIBLE);
                        viewHolder.showStatusLabel(R.color.red_DD2216, R.color.red_F7B3AF, R.string.out_of_stock_label);
                    }
                    break;
                case -1619401487:
                    if (stockStatus.equals("INSTOCK")) {
                        ViewUtils2.hide(viewHolder.itemBinding.stockStatusText);
                    }
                    break;
                case -1022085054:
                    if (stockStatus.equals("LOWSTOCK")) {
                        viewHolder.itemBinding.stockStatusText.setVisibility(View.VISIBLE);
                        viewHolder.showStatusLabel(R.color.orange_FF7711, R.color.orange_FFE4CF, R.string.low_stock);
                    }
                    break;
            }

            // These visibility changes run after the warehouse block, so when isEditable is true
            // the arrow stays hidden whatever that block set.
            if (isReadOnly) {
                ViewUtils2.hide(viewHolder.itemBinding.stockText);
                ViewUtils2.hide(viewHolder.itemBinding.nextScreenImage);
                if (InventoryChecks.isAllocatable(item)) {
                    ViewUtils2.hide(viewHolder.itemBinding.updateInventoryGroup);
                } else {
                    viewHolder.itemBinding.updateInventoryGroup.setVisibility(View.VISIBLE);
                }
            } else {
                ViewUtils2.hide(viewHolder.itemBinding.updateInventoryGroup);
                viewHolder.itemBinding.stockText.setVisibility(View.VISIBLE);
                viewHolder.itemBinding.nextScreenImage.setVisibility(View.VISIBLE);
            }

            // The binding's root is itemView, so allocatable items disable the same view that
            // receives the tap listener below.
            viewHolder.itemBinding.getRoot().setEnabled(!InventoryChecks.isAllocatable(item));
            viewHolder.itemView.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item);
                }
            });

            // Installed last, after setBaseQuantityFromOutside, so only later changes on the
            // selector are forwarded, tagged with this item and position.
            itemBinding.quantitySelection.setQtyChangeListener(new QuantityChangeHandler(this, item, position));
        }
    }


    @Override
    public InventoryItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        StockCardBinding itemBinding = StockCardBinding.bind(layoutInflater.inflate(
                R.layout.ims_inventory_list_item,
                parent,
                false
        ));
        // The holder builds its own binding from this root view.
        return new InventoryItemViewHolder(itemBinding.getRoot());
    }


    public static final class InventoryItemViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final StockCardBinding itemBinding;

        public InventoryItemViewHolder(@NotNull View itemView) {
            super(itemView);
            itemBinding = StockCardBinding.bind(itemView);
        }

        /**
         * Takes resource ids: a colour for the text, a colour-state list for the background tint
         * and a string for the label.
         */
        public void showStatusLabel(int textColor, int backgroundTint, int statusText) {
            itemBinding.stockStatusText.setText(itemBinding.stockStatusText.getContext().getString(statusText));
            itemBinding.stockStatusText.setTextColor(itemBinding.stockStatusText.getContext().getColor(textColor));
            itemBinding.stockStatusText.setBackgroundTintList(ContextCompat.getColorStateList(itemBinding.stockStatusText.getContext(), backgroundTint));
        }
    }
}
