/*
 * Builds SKU rows from the item_sku_tab layout and fills them with the product name, SKU id, total
 * and per-piece price, quantity, image and variant name. onCreateViewHolder looks up each required
 * child view in turn, stops at the first missing one and throws with its resource name. When all
 * are present, it builds an ItemDetailBinding from the root and eight of those views and wraps it
 * in SkuViewHolder. onBindViewHolder then writes each SkuData field through that binding,
 * substituting placeholders for missing values.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.adaptors;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.ItemDetailBinding;
import com.obvevel.commerce.databinding.ParcelCounterBinding;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.SkuData;
import com.obvevel.commerce.utils.ImageLoaderUtils;

import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class SkuAdapter extends RecyclerView.Adapter {

    /**
     * The list is read directly, so the caller owns it and must notify the adapter after changing
     * it.
     */
    @NotNull
    public final List<SkuData> items;

    public SkuAdapter(@NotNull List<SkuData> items) {
        this.items = items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = android.support.v4.media.a.a(parent, R.layout.item_sku_tab, parent, false);
        // Every view of the layout must be present; the first missing id is reported
        int missingId;
        // Each check sets missingId before its lookup, so a break out of the labelled block leaves
        // the id of the view that was not found.
        bind: {
            missingId = R.id.cardIvShipmentItem;
            // Some views, such as this card, are only checked for presence and not kept.
            if ((MaterialCardView) ViewBindings.findChildViewById(view, R.id.cardIvShipmentItem) == null) break bind;
            missingId = R.id.cardVariantCount;
            if ((MaterialCardView) ViewBindings.findChildViewById(view, R.id.cardVariantCount) == null) break bind;
            missingId = R.id.devider;
            if (ViewBindings.findChildViewById(view, R.id.devider) == null) break bind;
            missingId = R.id.gl1;
            if ((Guideline) ViewBindings.findChildViewById(view, R.id.gl1) == null) break bind;
            missingId = R.id.gl2;
            if ((Guideline) ViewBindings.findChildViewById(view, R.id.gl2) == null) break bind;
            missingId = R.id.groupFtlOrder;
            if ((Group) ViewBindings.findChildViewById(view, R.id.groupFtlOrder) == null) break bind;
            missingId = R.id.ivShipmentItem;
            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivShipmentItem);
            if (icon == null) break bind;
            missingId = R.id.layoutEditCount;
            View layoutEditCount = ViewBindings.findChildViewById(view, R.id.layoutEditCount);
            if (layoutEditCount == null) break bind;
            // The included counter layout is bound so that its own required children are checked
            // too.
            ParcelCounterBinding.bind(layoutEditCount);
            missingId = R.id.skuId;
            MaterialTextView skuId = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.skuId);
            if (skuId == null) break bind;
            missingId = R.id.textHSN;
            if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.textHSN) == null) break bind;
            missingId = R.id.textItemName;
            MaterialTextView itemName = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.textItemName);
            if (itemName == null) break bind;
            missingId = R.id.textTotalQuantity;
            if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.textTotalQuantity) == null) break bind;
            missingId = R.id.totalItemCount;
            MaterialTextView totalItemCount = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.totalItemCount);
            if (totalItemCount == null) break bind;
            missingId = R.id.tvEdit;
            if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvEdit) == null) break bind;
            missingId = R.id.tvItemCount;
            if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvItemCount) == null) break bind;
            missingId = R.id.tvItemWeight;
            MaterialTextView itemWeight = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvItemWeight);
            if (itemWeight == null) break bind;
            missingId = R.id.tvPricePerPiece;
            if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvPricePerPiece) == null) break bind;
            missingId = R.id.tvSize;
            if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvSize) == null) break bind;
            missingId = R.id.tvTotalPrice;
            if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvTotalPrice) == null) break bind;
            missingId = R.id.tvTotalWeight;
            MaterialTextView totalWeight = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvTotalWeight);
            if (totalWeight == null) break bind;
            missingId = R.id.tv_x;
            MaterialTextView tvX = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tv_x);
            if (tvX == null) break bind;
            missingId = R.id.variantDisplay;
            MaterialTextView variantDisplay = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.variantDisplay);
            if (variantDisplay == null) break bind;
            // The argument order decides which view each binding field refers to, so it must match
            // the ItemDetailBinding constructor.
            ItemDetailBinding binding = new ItemDetailBinding((ConstraintLayout) view, icon, skuId, itemName,
                    totalItemCount, itemWeight, totalWeight, tvX, variantDisplay);
            return new SkuViewHolder(binding);
        }
        // Reached only through a break; getResourceName turns the id into its package-qualified
        // name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SkuViewHolder holder = (SkuViewHolder) viewHolder;
        Double skuWiseTotal;
        // The position indexes the list directly, so it must be below getItemCount.
        SkuData sku = this.items.get(position);
        TextView textTwo = holder.binding.textTwo;
        String unknownProduct = sku.getProductName();
        // A missing product name falls back to the unknown_product string, or to null text if the
        // view has no context.
        if(unknownProduct == null) {
            Context context = holder.binding.textTwo.getContext();
            unknownProduct = context != null ? context.getString(R.string.unknown_product) : null;
        }

        textTwo.setText(unknownProduct);
        TextView textOne = holder.binding.textOne;
        unknownProduct = sku.getSkuId();
        // A missing SKU id falls back to the no_sku_id string in the same way.
        if(unknownProduct == null) {
            Context context = holder.binding.textOne.getContext();
            unknownProduct = context != null ? context.getString(R.string.no_sku_id) : null;
        }

        textOne.setText(unknownProduct);
        // Price per piece stays 0 without a usable quantity or total
        double pricePerPiece = 0.0D;
        if(sku.getTotalQuantity() != null) {
            Integer quantity = sku.getTotalQuantity();
            // Division happens only for a nonzero quantity and a non-null total. For example, a
            // total of 250.0 over a quantity of 4 gives 62.5, shown as "₹62.50"; a zero quantity
            // would otherwise give Infinity from double division.
            if((quantity == null || quantity != 0) && (skuWiseTotal = sku.getSkuWiseTotal()) != null) {
                pricePerPiece = skuWiseTotal / sku.getTotalQuantity().intValue();
            }
        }

        TextView textFour = holder.binding.textFour;
        Double totalPrice = sku.getSkuWiseTotal();
        // A null total shows as "₹0.00"; %.2f uses the default locale, so the decimal separator
        // follows the device settings.
        String formattedPrice = String.format("₹%.2f", Arrays.copyOf(new Object[] { totalPrice != null ? totalPrice.doubleValue() : 0.0D }, 1));
        textFour.setText(formattedPrice);
        TextView textFive = holder.binding.textFive;
        String formattedPricePerPiece = String.format("₹%.2f", Arrays.copyOf(new Object[] { Double.valueOf(pricePerPiece) }, 1));
        textFive.setText(formattedPricePerPiece);
        TextView textThree = holder.binding.textThree;
        Integer tempQuantity = sku.getTotalQuantity();

        // A null quantity shows as "0".
        String quantityText = tempQuantity != null ? tempQuantity.toString() : null;
        if(quantityText != null) {
            unknownProduct = quantityText;
        } else {
            unknownProduct = "0";
        }

        textThree.setText(unknownProduct);
        unknownProduct = sku.getImageId();
        // Without an image id, the drawable is cleared so a recycled row does not keep another
        // SKU's picture.
        if(unknownProduct != null) {
            ImageLoaderUtils.loadImageWithCallback(holder.binding.icon, unknownProduct, 0, null, null, 28);
        } else {
            holder.binding.icon.setImageDrawable(null);
        }
        unknownProduct = sku.getVariantDisplayName();
        // A null variant name clears the text for the same reason.
        if (unknownProduct != null) {
            holder.binding.textSeven.setText(unknownProduct);
        } else {
            holder.binding.textSeven.setText(null);
        }
        // The x label is a fixed string and is set again on every bind.
        holder.binding.textSix.setText(holder.binding.textSix.getContext().getString(R.string.alphabet_x));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Keeps the ItemDetailBinding built in onCreateViewHolder so each bind reaches the views
     * without looking them up.
     */
    public final class SkuViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        public final ItemDetailBinding binding;

        public SkuViewHolder(@NotNull ItemDetailBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }
    }
}
