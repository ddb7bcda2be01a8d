/*
 * Lists the line items of one product inside a purchase order card, one row with edit fields per
 * item. Each bind fills the unit, minimum order quantity, price and quantity from the item. It
 * then wires the row's buttons and fields to click and focus listeners that carry the row
 * position. The focus listeners read productId, lineItems and listener from this adapter when a
 * field loses focus. PurchaseOrderAdapter sets listener to a ProductEventForwarder after creating
 * the adapter.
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
import com.obvevel.commerce.ui.ims.ViewClickRouter;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VariantAdapter extends RecyclerView.Adapter {
    /**
     * Sent as the productId of every details event from this adapter's rows.
     */
    @NotNull
    public final String productId;
    /**
     * PurchaseOrderAdapter passes UNIT here when the product has no type. SET switches every row
     * to the set unit and hides the variant name.
     */
    @NotNull
    public final String productType;
    /**
     * Row positions index into this list, both at bind time and later in the focus listeners.
     */
    @NotNull
    public ArrayList<LineItem> lineItems;
    @Nullable
    public VariantActionListener listener;

    /**
     * Holds the views of one po_variant_item row, many of them inside the binding's costSection.
     */
    public static final class VariantViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final MaterialTextView priceText;
        @NotNull
        public final AppCompatEditText priceEdit;
        @NotNull
        public final Group detailsGroup;
        @NotNull
        public final MaterialTextView quantityText;
        @NotNull
        public final AppCompatEditText quantityEdit;
        @NotNull
        public final AppCompatImageView removeButton;
        @NotNull
        public final AppCompatImageView increaseButton;
        @NotNull
        public final AppCompatImageView decreaseButton;
        @NotNull
        public final MaterialTextView variantNameText;
        @NotNull
        public final View actionView;
        @NotNull
        public final MaterialTextView idText;
        @NotNull
        public final MaterialTextView quantityLabel;
        @NotNull
        public final View separator;
        @NotNull
        public final MaterialTextView uomText;
        @NotNull
        public final MaterialTextView moqText;
        @NotNull
        public PoVariantItemBinding binding;


        public VariantViewHolder(@NotNull View view) {
            super(view);
            this.binding = PoVariantItemBinding.bind(view);
            this.variantNameText = this.binding.variantNameText;
            this.actionView = this.binding.nameView;
            this.quantityLabel = this.binding.costSection.textNumber;
            this.moqText = this.binding.moqText;
            this.uomText = this.binding.costSection.textUom;
            this.idText = this.binding.variantIdText;
            this.separator = this.binding.afterMoqView;
            this.priceText = this.binding.costSection.textSetTotal;
            this.priceEdit = this.binding.costSection.textPriceValue;
            this.quantityText = this.binding.costSection.textQuantity;
            this.quantityEdit = this.binding.costSection.textQuantityEdit;
            this.detailsGroup = this.binding.costSection.priceEditLayout;
            this.removeButton = this.binding.deleteImage;
            this.increaseButton = this.binding.costSection.imagePlus;
            this.decreaseButton = this.binding.costSection.imageMinus;
        }
    }

    public VariantAdapter(
            @NotNull String productId, @NotNull ArrayList<LineItem> lineItems, @NotNull String productType) {
        this.productId = productId;
        this.lineItems = lineItems;
        this.productType = productType;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VariantViewHolder(PoVariantItemBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.po_variant_item, parent, false)).rootView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        boolean z;
        VariantViewHolder holder = (VariantViewHolder) viewHolder;
        // The position is captured here, so every listener built below refers to the row as it was
        // at bind time.
        int variantPositionVal = position;
        LineItem lineItem = this.lineItems.get(position);
        String type = this.productType;
        String unit = lineItem.getUom();
        if (ch.qos.logback.core.net.ssl.f.g(type, "SET")) {
            z = true;
        } else {
            z = false;
        }
        // Sets are always counted in the "set" unit
        if (z) {
            unit = null;
        }
        if (unit == null) {
            unit = holder.itemView.getContext().getString(R.string.set);
        }
        // moq defaults to 1 when no attribute has that key. The loop does not stop at a match, so
        // the last moq entry wins: entries 5 then 10 give 10.
        String moqTemp = "1";
        for (Attributes item : lineItem.getAttributes()) {
            Attributes moqValue = item;
            if (ch.qos.logback.core.net.ssl.f.g(moqValue.getKey(), "moq")) {
                moqTemp = String.valueOf(moqValue.getValue());
            }
        }
        // SET rows hide the variant name and its view and take the set unit again; other rows show
        // both views and reset the quantity label.
        if (ch.qos.logback.core.net.ssl.f.g(type, "SET")) {
            ViewUtils2.hide(holder.variantNameText);
            ViewUtils2.hide(holder.actionView);
            unit = holder.itemView.getContext().getString(R.string.set);
        } else {
            holder.variantNameText.setVisibility(0);
            holder.actionView.setVisibility(0);
            holder.quantityLabel.setText(holder.itemView.getContext().getString(R.string.quantity));
        }
        holder.moqText.setText(holder.itemView.getContext().getString(R.string.moq_value_units, moqTemp, unit));
        holder.uomText.setText(holder.itemView.getContext().getString(R.string.UOM, unit));
        // 8 is View.GONE, so the id text and separator are hidden on every row even though the id
        // text is still filled below.
        holder.idText.setVisibility(8);
        holder.separator.setVisibility(8);
        holder.variantNameText.setText(lineItem.getVariantDisplayName());
        // The price label and the price field show the same order price, and the quantity label
        // and field show the same quantity, so either view reflects the item.
        holder.priceText.setText(holder.itemView.getContext().getString(R.string.price_with_rupee_and_unit_of_measure, new Object[]{String.valueOf(lineItem.getOrderPrice()), unit}));
        holder.priceEdit.setText(Editable.Factory.getInstance().newEditable(String.valueOf(lineItem.getOrderPrice())));
        holder.quantityText.setText(String.valueOf(lineItem.getOrderQuantity()));
        holder.quantityEdit.setText(Editable.Factory.getInstance().newEditable(String.valueOf(lineItem.getOrderQuantity())));
        holder.idText.setText(holder.itemView.getContext().getString(R.string.id_value, new Object[]{lineItem.getVariantId()}));
        // An item whose hide flag is set shows the price label instead of the details group;
        // otherwise the group is shown and the label is hidden.
        if (lineItem.getHide()) {
            ViewUtils2.hide(holder.detailsGroup);
            holder.priceText.setVisibility(0);
        } else {
            holder.detailsGroup.setVisibility(0);
            ViewUtils2.hide(holder.priceText);
        }
        holder.removeButton.setOnClickListener(new IndexedClickListener(this, variantPositionVal, 2));
        // Mode 0 makes both focus listeners cast to this adapter and to VariantViewHolder.
        holder.quantityEdit.setOnFocusChangeListener(new QuantityFocusListener(this, holder, variantPositionVal, 0));
        holder.priceEdit.setOnFocusChangeListener(new PriceFocusListener(this, holder, variantPositionVal, 0));
        holder.binding.rootView.setOnClickListener(new ViewClickRouter(holder, 21));
        holder.increaseButton.setOnClickListener(new RowPositionClickListener(holder, this, variantPositionVal, 4));
        holder.decreaseButton.setOnClickListener(new com.obvevel.commerce.ui.filter.ui.adaptor.ClickActionListener(holder, this, variantPositionVal, 1));
    }

    @Override
    public final int getItemCount() {
        return this.lineItems.size();
    }

    /**
     * Implemented by ProductEventForwarder, which passes both calls up to the listener of
     * PurchaseOrderAdapter.
     */
    public interface VariantActionListener {
        void onVariantQuantityChanged(@NotNull String variantId, @NotNull String quantity);

        /**
         * Sent by both focus listeners on blur with the field text, where an empty field becomes
         * "0".
         */
        void onVariantDetailsChanged(@NotNull String price, @NotNull String quantity, @NotNull String productId, @NotNull String variantId);
    }
}
