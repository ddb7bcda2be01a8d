/*
 * Binds each LineItem of the items list to one po_variant_item row in a RecyclerView. For every
 * row it works out a unit of measure and a minimum order quantity, fills the name, price, quantity
 * and SKU texts, and shows either read-only texts or editing controls. orderType and hideSku are
 * fixed for the adapter and shape every row the same way, while each item's hide flag picks that
 * row's mode. Each bind attaches new listeners for the row, and VariantViewHolder caches the views
 * those steps write to.
 */
package com.obvevel.commerce.ui.purchaseorder.adapter;

import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.payu.ui.view.fragments.RowPositionClickListener;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.order.Attributes;
import com.obvevel.commerce.api.model.order.LineItem;
import com.obvevel.commerce.databinding.PoVariantItemBinding;
import com.obvevel.commerce.ui.catalog.adapters.IndexedClickListener;
import com.obvevel.commerce.ui.filter.ui.adaptor.ClickActionListener;
import com.obvevel.commerce.ui.ims.ViewClickRouter;
import com.obvevel.commerce.utils.OrderUtils;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * RecyclerView adapter that renders the line items (product variants) of a purchase order.
 */
public final class VariantItemAdapter extends RecyclerView.Adapter<VariantItemAdapter.VariantViewHolder> {

    public final @NotNull String orderId;
    /**
     * Final, so every row of one adapter takes the same SKU branch, and a section hidden for it
     * never has to be shown again.
     */
    public final boolean hideSku;
    /**
     * Checked against "SET" on every bind; it decides both the unit and which sections appear.
     */
    public final @NotNull String orderType;

    /**
     * Stored as passed, not copied. Binding and counting read it directly, so a caller that edits
     * or swaps it must notify the adapter.
     */
    public @NotNull ArrayList<LineItem> items;
    /**
     * Starts as null because the constructor leaves it unset, so it must be assigned afterwards.
     */
    public @Nullable VariantActionListener listener;

    public VariantItemAdapter(
            @NotNull String orderId,
            @NotNull ArrayList<LineItem> items,
            boolean hideSku,
            @NotNull String orderType
    ) {
        this.orderId = orderId;
        this.items = items;
        this.hideSku = hideSku;
        this.orderType = orderType;
    }

    @NotNull
    @Override
    public VariantViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the holder constructor
        // binds the same root view again.
        PoVariantItemBinding inflated =
                PoVariantItemBinding.bind(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.po_variant_item, parent, false)
                );
        return new VariantViewHolder(inflated.rootView);
    }

    @Override
    public void onBindViewHolder(@NotNull VariantViewHolder holder, int position) {
        @NotNull LineItem item = items.get(position);
        String uom = item.getUom();

        // Sets always use the "set" unit; other items fall back to it when they have none.
        if (ch.qos.logback.core.net.ssl.f.g(orderType, "SET")) {
            uom = null;
        }
        // Example: an item with unit "kg" keeps it unless the SET check passed. An item with no
        // unit, or any item once the check passed, gets the R.string.set text.
        if (uom == null) {
            uom = holder.itemView.getContext().getString(R.string.set);
        }

        // Stays "1" when no attribute matches. The loop never breaks, so with moq=6 followed by
        // moq=12 the last match gives "12".
        String moq = "1";
        for (final Attributes attr : item.getAttributes()) {
            if (ch.qos.logback.core.net.ssl.f.g(attr.getKey(), "moq")) {
                moq = String.valueOf(attr.getValue());
            }
        }
        if (ch.qos.logback.core.net.ssl.f.g(orderType, "SET")) {
            ViewUtils2.hide(holder.variantNameView);
            ViewUtils2.hide(holder.qtyContainer);
            // Assigns the set text again here, so the moq, unit and price texts below all use it
            // for set orders.
            uom = holder.itemView.getContext().getString(R.string.set);
        } else {
            // Both branches set visibility explicitly because RecyclerView reuses holders;
            // otherwise a row would keep whatever the previous item left.
            holder.variantNameView.setVisibility(View.VISIBLE);
            holder.qtyContainer.setVisibility(View.VISIBLE);
            holder.quantityLabel.setText(holder.itemView.getContext()
                    .getString(R.string.quantity));
        }

        holder.moqView.setText(
                holder.itemView.getContext()
                        .getString(R.string.moq_value_units, moq, uom)
        );

        holder.uomView.setText(
                holder.itemView.getContext()
                        .getString(R.string.UOM, uom)
        );

        holder.variantNameView.setText(item.getVariantDisplayName());

        holder.priceView.setText(
                holder.itemView.getContext()
                        .getString(R.string.price_with_rupee_and_unit_of_measure,
                                String.valueOf(item.getOrderPrice()), uom)
        );
        // The edit field starts from the same price as the read-only text, so switching modes
        // shows one value.
        holder.priceInput.setText(Editable.Factory.getInstance().newEditable(String.valueOf(item.getOrderPrice())));

        holder.quantityView.setText(String.valueOf(item.getOrderQuantity()));
        // Quantity follows the same pattern: the read-only text and the editable copy get the same
        // number.
        holder.quantityInput.setText(Editable.Factory.getInstance().newEditable(String.valueOf(item.getOrderQuantity())));

        // Hidden items swap the read-only price/quantity texts for the editing controls.
        if (item.getHide()) {
            ViewUtils2.hide(holder.priceView);
            ViewUtils2.hide(holder.quantityView);
            holder.minusButton.setVisibility(View.VISIBLE);
            holder.plusButton.setVisibility(View.VISIBLE);
            holder.detailsGroup.setVisibility(View.VISIBLE);
            holder.quantityInput.setVisibility(View.VISIBLE);
            holder.deleteButton.setVisibility(View.VISIBLE);
        } else {
            holder.priceView.setVisibility(View.VISIBLE);
            holder.quantityView.setVisibility(View.VISIBLE);
            // INVISIBLE keeps these controls' layout space, unlike detailsGroup and deleteButton,
            // which go through ViewUtils2.hide.
            holder.minusButton.setVisibility(View.INVISIBLE);
            holder.plusButton.setVisibility(View.INVISIBLE);
            ViewUtils2.hide(holder.detailsGroup);
            holder.quantityInput.setVisibility(View.INVISIBLE);
            ViewUtils2.hide(holder.deleteButton);
        }
        if (!hideSku) {
            // The SKU passes through OrderUtils.nullToEmpty before it is formatted into
            // R.string.skuid_label.
            holder.skuView.setText(holder.itemView.getContext()
                    .getString(R.string.skuid_label,
                            OrderUtils.INSTANCE.nullToEmpty(items.get(position).getSku())));
        } else {
            holder.skuSection.setVisibility(View.GONE);
        }
        // Listeners are created anew on each bind and replace those left from the item this holder
        // showed before; all of them except the root listener capture this bind's position.
        holder.deleteButton.setOnClickListener(new IndexedClickListener(this, position, 3));
        holder.quantityInput.setOnFocusChangeListener(new QuantityFocusListener(this, holder, position, 1));
        holder.priceInput.setOnFocusChangeListener(new PriceFocusListener(this, holder, position, 1));
        holder.binding.rootView.setOnClickListener(new ViewClickRouter(holder, 22));
        holder.plusButton.setOnClickListener(new RowPositionClickListener(holder, this, position, 5));
        holder.minusButton.setOnClickListener(new ClickActionListener(holder, this, position, 2));
    }

    @Override
    public int getItemCount() {
        // Counts the current items list, so a list swapped in through the public field shows up
        // here.
        return items.size();
    }

    /**
     * Holds the views of one purchase order line item.
     */
    public static final class VariantViewHolder extends RecyclerView.ViewHolder {

        /**
         * Kept after the constructor reads every view field from it; unlike those fields it is not
         * final.
         */
        @NotNull public PoVariantItemBinding binding;
        @NotNull public final MaterialTextView variantNameView;
        @NotNull public final View qtyContainer;
        @NotNull public final MaterialTextView quantityLabel;
        @NotNull public final MaterialTextView moqView;
        @NotNull public final MaterialTextView uomView;
        @NotNull public final MaterialTextView skuView;
        @NotNull public final View skuSection;
        @NotNull public final MaterialTextView priceView;
        @NotNull public final AppCompatEditText priceInput;
        @NotNull public final MaterialTextView quantityView;
        @NotNull public final AppCompatEditText quantityInput;
        @NotNull public final Group detailsGroup;
        @NotNull public final AppCompatImageView deleteButton;
        @NotNull public final AppCompatImageView plusButton;
        @NotNull public final AppCompatImageView minusButton;

        /**
         * Field names differ from the binding's: qtyContainer is binding.nameView, skuSection is
         * afterMoqView and priceView is costSection.textSetTotal.
         */
        public VariantViewHolder(@NotNull View itemView) {
            super(itemView);
            this.binding = PoVariantItemBinding.bind(itemView);
            this.variantNameView = binding.variantNameText;
            this.qtyContainer = binding.nameView;
            // The quantity, unit, price and plus/minus edit views come from the nested costSection
            // binding rather than the row root.
            this.quantityLabel = binding.costSection.textNumber;
            this.moqView = binding.moqText;
            this.uomView = binding.costSection.textUom;
            this.skuView = binding.variantIdText;
            this.skuSection = binding.afterMoqView;
            this.priceView = binding.costSection.textSetTotal;
            this.priceInput = binding.costSection.textPriceValue;
            this.quantityView = binding.costSection.textQuantity;
            this.quantityInput = binding.costSection.textQuantityEdit;
            this.detailsGroup = binding.costSection.priceEditLayout;
            this.deleteButton = binding.deleteImage;
            this.plusButton = binding.costSection.imagePlus;
            this.minusButton = binding.costSection.imageMinus;
        }
    }

    /**
     * Callbacks that carry edits as strings; the adapter keeps an implementation in listener.
     */
    public interface VariantActionListener {
        void onBulkChanged(@NotNull String setCode, @NotNull String skuId, @NotNull String quantity, @NotNull String productCode);
        void onFieldChanged(@NotNull String price, @NotNull String sku);
    }
}
