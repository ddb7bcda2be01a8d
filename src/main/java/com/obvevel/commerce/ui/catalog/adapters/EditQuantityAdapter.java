/*
 * Lists an order's line items for editing, each row showing quantity, price and totals and
 * reporting edits through focus listeners that read the row's inputs. onBindViewHolder fills a
 * VariantEditBinding, flattens any product set items into a nested SetVariantAdapter, and then
 * sets labels for set mode or unit mode according to quantityMode. mode picks between an editable
 * price field and a fixed cost line. The focus listeners call the public listener field, which
 * stays null until a caller assigns it, so edits made before then send nothing.
 */
package com.obvevel.commerce.ui.catalog.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.order.LineItem;
import com.obvevel.commerce.api.model.product.SendQuantity;
import com.obvevel.commerce.api.model.productdetail.detailNew.Item;
import com.obvevel.commerce.api.model.productdetail.detailNew.SetItemsItem;
import com.obvevel.commerce.databinding.VariantEditBinding;
import com.obvevel.commerce.ui.order.viewmodel.OrderViewModel2;
import com.obvevel.commerce.ui.productdetail.adapter.SetVariantAdapter;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.ArrayList;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EditQuantityAdapter extends RecyclerView.Adapter {
    /**
     * Rows in display order; the list is kept as given and its size drives getItemCount, so
     * outside changes need a notify call before they appear.
     */
    @NotNull
    public final ArrayList<LineItem> items;
    @Nullable
    public EditQuantityListener listener;
    /**
     * When true each row shows the editable price field; when false it shows the price as fixed
     * text.
     */
    public final boolean mode;
    @NotNull
    public final String orderId;
    @NotNull
    public final OrderViewModel2 orderViewModel;
    @NotNull
    public final String quantityMode;
    /**
     * Item count passed in apart from items; a value above one, or more than one entry in items,
     * reveals the delete icon.
     */
    public final int totalItems;
    /**
     * Holds the nested adapter of the most recently bound row that has set items; each such bind
     * replaces it.
     */
    public SetVariantAdapter setItemsAdapter;

    public EditQuantityAdapter(@NotNull ArrayList<LineItem> items, @NotNull OrderViewModel2 orderViewModel, @NotNull String orderId, @NotNull String quantityMode, int totalItems, boolean mode) {
        this.items = items;
        this.orderViewModel = orderViewModel;
        this.orderId = orderId;
        this.quantityMode = quantityMode;
        this.totalItems = totalItems;
        this.mode = mode;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        VariantEditBinding parseBinding = VariantEditBinding.bind(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.edit_prod_quant, viewGroup, false));
        return new EditQuantityViewHolder(parseBinding.rootView);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VariantEditBinding bind = VariantEditBinding.bind(holder.itemView);
        LineItem lineItem = this.items.get(position);
        bind.variantNameText.setText(lineItem.getVariantDisplayName());
        // Input type 2 is the plain number class, so the quantity field takes digits only, which
        // suits the Integer.parseInt done by the focus listeners.
        bind.quantityInput.setInputType(2);
        bind.quantityCostText.setText(holder.itemView.getContext().getString(R.string.price_with_rupee_symbol, String.valueOf(lineItem.getOrderPrice())));
        bind.quantityInput.setText(String.valueOf(lineItem.getOrderQuantity()));
        bind.priceInput.setText(String.valueOf(lineItem.getOrderPrice()));
        ArrayList<SetItemsItem> productSetItems = lineItem.getProductSetItems();
        if (productSetItems != null) {
            // Items from every set group are merged into one flat list, in group order, for the
            // nested adapter.
            ArrayList setItems = new ArrayList();
            Iterator<SetItemsItem> it = productSetItems.iterator();
            while (it.hasNext()) {
                SetItemsItem setItemsItem = it.next();
                // Items of a colour set take the set's colour value
                if (ch.qos.logback.core.net.ssl.f.g(setItemsItem.getKey(), "color")) {
                    Iterator<Item> it2 = setItemsItem.getItems().iterator();
                    while (it2.hasNext()) {
                        it2.next().setColor(setItemsItem.getValue());
                    }
                }
                setItems.addAll(setItemsItem.getItems());
            }
            SetVariantAdapter setVariantAdapter = new SetVariantAdapter(setItems, lineItem.getUom());
            this.setItemsAdapter = setVariantAdapter;
            bind.setItemsRecycler.setAdapter(setVariantAdapter);
            SetVariantAdapter setVariantAdapter2 = this.setItemsAdapter;
            if (setVariantAdapter2 == null) {
                setVariantAdapter2 = null;
            }
            // The order quantity becomes the nested adapter's quantityMultiplier, and
            // notifyDataSetChanged redraws it with that value, e.g. an order of 3 sets gives 3.
            setVariantAdapter2.quantityMultiplier = lineItem.getOrderQuantity();
            setVariantAdapter2.notifyDataSetChanged();
        }
        if (this.mode) {
            bind.priceEditLayout.setVisibility(0);
            ViewUtils2.hide(bind.quantityCostText);
        } else {
            ViewUtils2.hide(bind.priceEditLayout);
            bind.quantityCostText.setVisibility(0);
        }
        // The icon is made visible when either count exceeds one; e.g. an order with totalItems 1
        // and a single line item makes no call here.
        if (this.totalItems > 1 || this.items.size() > 1) {
            bind.deleteImage.setVisibility(0);
        }
        bind.totalPriceText.setText(holder.itemView.getContext().getString(R.string.price_with_rupee_symbol, String.valueOf(lineItem.getPriceSubTotal())));
        // Each bind gives the inputs new focus listeners tied to this row's line item and binding,
        // replacing those of a recycled row.
        bind.quantityInput.setOnFocusChangeListener(new QuantityFocusListener(bind, lineItem, this));
        bind.priceInput.setOnFocusChangeListener(new PriceFocusListener(lineItem, bind, this));
        // clearFocus on the root also clears a focused input, whose focus listener then sees
        // hasFocus false and may send the edit.
        bind.rootView.setOnClickListener(v -> bind.rootView.clearFocus());
        bind.deleteImage.setOnClickListener(new MultiActionClickListener(lineItem, this, bind, 0));
        // Set mode shows the set group with the piece count, labels the price per set, and returns
        // early so the unit-mode settings below are skipped.
        if (ch.qos.logback.core.net.ssl.f.g(this.quantityMode, "SET")) {
            bind.setItemsGroup.setVisibility(0);
            bind.totalSetItemsText.setText(holder.itemView.getContext().getString(R.string.total_number_of_pieces, Integer.valueOf(lineItem.getTotalSetItems())));
            bind.quantityLabelText.setText(holder.itemView.getContext().getString(R.string.number_of_sets));
            bind.currencySymbolText.setText(holder.itemView.getContext().getString(R.string.price_formatted_string, holder.itemView.getContext().getString(R.string.set)));
            ViewUtils2.hide(bind.variantNameText);
            return;
        }
        // Unit mode reverses the set-mode visibility for recycled rows and labels the price with
        // the line item's unit of measure.
        bind.variantNameText.setVisibility(0);
        ViewUtils2.hide(bind.setItemsGroup);
        bind.quantityLabelText.setText(holder.itemView.getContext().getString(R.string.quantity));
        bind.currencySymbolText.setText(holder.itemView.getContext().getString(R.string.price_formatted_string, lineItem.getUom()));
    }

    public static final class EditQuantityViewHolder extends RecyclerView.ViewHolder {
        public EditQuantityViewHolder(@NotNull View view) {
            super(view);
        }
    }

    /**
     * Callbacks from the row focus listeners; textView is the row's total price text.
     */
    public interface EditQuantityListener {
        void onQuantityChanged(@NotNull SendQuantity sendQuantity, @NotNull String orderId, @NotNull String variantId, @NotNull TextView textView);

        void onQuantityConfirmed(@NotNull SendQuantity sendQuantity, @NotNull String orderId, @NotNull String variantId, @NotNull TextView textView);
    }
}
