/*
 * Dispatches a row click to one of four actions chosen by the id stored in a. It casts b and c to
 * the row object or view holder and the adapter that action expects, and uses d as the adapter
 * position. All four fields are fixed at construction, so one instance serves one row and one
 * action, and an id outside 2 to 5 makes the click do nothing. Selection clicks flip a category's
 * flag and refresh that row, and filter clicks pass the position on. Quantity clicks raise the
 * typed count by one and report the new values to the adapter's listener.
 */
package com.payu.ui.view.fragments;

import android.text.Editable;
import android.view.View;

import com.obvevel.commerce.api.model.catalog.category.ProductCategory;
import com.obvevel.commerce.ui.favouritecategory.adapter.FavouriteCategorySelectionAdapter;
import com.obvevel.commerce.ui.filter.ui.adaptor.GlobalFilterAdapter;
import com.obvevel.commerce.ui.purchaseorder.adapter.VariantAdapter;
import com.obvevel.commerce.ui.purchaseorder.adapter.VariantItemAdapter;

import kotlin.text.StringsKt;

// Click listeners over a row's value, its adapter and its position; the id selects the action.
public final class RowPositionClickListener implements View.OnClickListener {
    /**
     * Chooses the onClick branch; b and c must have the types that branch casts to, or the click
     * throws ClassCastException.
     */
    public final int a;

    public final Object b;

    public final Object c;

    /**
     * Row position, used both to notify the adapter and to index its item list, so it must still
     * be in range when the click arrives.
     */
    public final int d;

    public RowPositionClickListener(Object first, Object second, int position, int id) {
        this.a = id;
        this.b = first;
        this.c = second;
        this.d = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.a) {
            case 2: {
                // Toggles one subcategory chip of a favourite-category row.
                ProductCategory item = (ProductCategory) this.b;
                FavouriteCategorySelectionAdapter adapter = (FavouriteCategorySelectionAdapter) this.c;
                item.setSelected(!item.isSelected());
                adapter.notifyItemChanged(this.d);
                // selectedIndex receives the position whether the click selected or deselected the
                // item.
                adapter.selectedIndex.setValue(this.d);
                return;
            }
            case 3: {
                GlobalFilterAdapter adapter = (GlobalFilterAdapter) this.c;
                adapter.filterListener.onItemClick(this.d);
                return;
            }
            case 4: {
                // One more unit; the minus button (kind 1 of ClickActionListener) stops at the MOQ.
                VariantAdapter.VariantViewHolder holder = (VariantAdapter.VariantViewHolder) this.b;
                VariantAdapter adapter = (VariantAdapter) this.c;
                CharSequence text = holder.quantityEdit.getText();
                // Empty or non-numeric text counts as 0, so "" becomes 1 and "7" becomes 8; a
                // number past int range also parses to null and restarts at 1.
                Integer parsed = text != null ? StringsKt.toIntOrNull(text.toString()) : null;
                int quantity = (parsed != null ? parsed : 0) + 1;
                holder.quantityEdit.setText(Editable.Factory.getInstance().newEditable(String.valueOf(quantity)));
                // A count reached by adding one is at least 1, so the minus button is always
                // re-enabled here.
                holder.decreaseButton.setEnabled(true);
                if (adapter.listener != null) {
                    // Sends the quantity read back from the field just set, plus the variant id of
                    // the item at position d; nothing is sent when there is no listener.
                    adapter.listener.onVariantDetailsChanged(String.valueOf(holder.priceEdit.getText()),
                            String.valueOf(holder.quantityEdit.getText()), adapter.productId,
                            adapter.lineItems.get(this.d).getVariantId());
                }
                return;
            }
            // Same flow as kind 4 for the bulk item adapter, reported through onBulkChanged with
            // orderId.
            case 5: {
                VariantItemAdapter.VariantViewHolder holder = (VariantItemAdapter.VariantViewHolder) this.b;
                VariantItemAdapter adapter = (VariantItemAdapter) this.c;
                CharSequence text = holder.quantityInput.getText();
                Integer parsed = text != null ? StringsKt.toIntOrNull(text.toString()) : null;
                int quantity = (parsed != null ? parsed : 0) + 1;
                holder.quantityInput.setText(Editable.Factory.getInstance().newEditable(String.valueOf(quantity)));
                holder.minusButton.setEnabled(true);
                if (adapter.listener != null) {
                    adapter.listener.onBulkChanged(String.valueOf(holder.priceInput.getText()),
                            String.valueOf(holder.quantityInput.getText()), adapter.orderId,
                            adapter.items.get(this.d).getVariantId());
                }
                return;
            }
            default:
                return;
        }
    }
}
