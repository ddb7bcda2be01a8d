/*
 * Dispatches a click to one of five behaviours chosen by kind, and the two generic fields owner
 * and holder hold different types for each kind. Kind 0 reports a colour filter checkbox toggle to
 * its adapter's listener. Kinds 1 and 2 lower a variant quantity field toward a minimum order
 * quantity and report the new values. Kind 3 forwards a product suggestion tap, and any other kind
 * deselects a filter value and calls back with its position. Each case casts the fields for its
 * kind, so a kind paired with the wrong argument types fails with ClassCastException on click.
 */
package com.obvevel.commerce.ui.filter.ui.adaptor;

import android.os.Looper;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.searchsuggestion.newSearchSuggestion.ProductSuggest;
import com.obvevel.commerce.base.SolvApplication;
import com.obvevel.commerce.ui.purchaseorder.adapter.VariantAdapter;
import com.obvevel.commerce.ui.purchaseorder.adapter.VariantItemAdapter;
import com.obvevel.commerce.ui.search.adapters.ProductSuggestAdapter;
import com.obvevel.commerce.ui.sellerOLMBuckets.adaptors.FilterOptionAdapter;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.FilterCheckBoxValue;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class ClickActionListener implements View.OnClickListener {

    // Selects which click behaviour this listener performs
    public final int kind;
    /**
     * Holds the adapter for kinds 0 and 3, a view holder for kinds 1 and 2, and a
     * FilterCheckBoxValue for any other kind.
     */
    public final Object owner;
    /**
     * Position captured when the listener is built, used at click time to index the owning list.
     */
    public final int position;
    /**
     * Holds a view holder for kinds 0 and 3, the adapter for kinds 1 and 2 (the reverse of owner),
     * and a Function1 callback for any other kind.
     */
    public final Object holder;

    /**
     * Takes arguments in the order (owner, holder, position, kind), and the caller must match the
     * owner and holder types to kind as described on those fields.
     */
    public ClickActionListener(Object owner, Object holder, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                ColorFilterAdapter local = (ColorFilterAdapter) this.owner;
                Object viewHolder1 = this.holder;
                int pos = this.position;
                ColorFilterAdapter.ColorViewHolder colorViewHolder = (ColorFilterAdapter.ColorViewHolder) viewHolder1;
                // The checkbox has already toggled when onClick runs, so isChecked gives the new
                // state. The listener gets the holder's current absolute position, while the item
                // comes from the position fixed at bind time.
                local.listener.onItemCheckedForCheckBox(colorViewHolder.getAbsoluteAdapterPosition(), colorViewHolder.binding.optionCheckBox.isChecked(), local.items.get(pos));
                break;
            }
            case 1: {
                final VariantAdapter.VariantViewHolder viewHolder = (VariantAdapter.VariantViewHolder) this.owner;
                final VariantAdapter local = (VariantAdapter) this.holder;
                int pos = this.position;
                CharSequence textQuantity = viewHolder.quantityEdit.getText();
                // A null or empty quantity field does nothing: the value is not decremented and no
                // warning is shown.
                if (textQuantity != null && textQuantity.length() > 0 && !ch.qos.logback.core.net.ssl.f.g(textQuantity.toString(), "0")) {
                    int moq = local.lineItems.get(pos).getMoq();
                    // Non-numeric text parses to null and counts as 0, so with a minimum of 0 or
                    // more it takes the else branch.
                    Integer parsed = StringsKt.toIntOrNull(textQuantity.toString());
                    int q = parsed != null ? parsed : 0;
                    // Example: with minimum 3, a field reading "10" becomes "9" and is reported,
                    // while "3" is left as is, the decrease button is disabled and the
                    // quantityError text is shown with 3.
                    if (q > moq) {
                        q--;
                        viewHolder.quantityEdit.setText(Editable.Factory.getInstance().newEditable(String.valueOf(q)));
                        if (local.listener != null) {
                            // Price and quantity are read back from the fields after setText, so
                            // the listener sees the decremented quantity alongside the product id
                            // and the line item's variant id.
                            local.listener.onVariantDetailsChanged(String.valueOf(viewHolder.priceEdit.getText()), String.valueOf(viewHolder.quantityEdit.getText()), local.productId, local.lineItems.get(pos).getVariantId());
                        }
                    } else {
                        // At or below the minimum, the button is disabled and tinted, and the
                        // toast uses the application context rather than the row's.
                        viewHolder.decreaseButton.setEnabled(false);
                        androidx.appcompat.app.a.f(viewHolder.decreaseButton, R.color.tint_color);
                        String moqStr = viewHolder.itemView.getContext().getString(R.string.quantityError, String.valueOf(moq));
                        Looper.getMainLooper();
                        Toast.makeText(SolvApplication.appContext, moqStr, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            case 2: {
                final VariantItemAdapter.VariantViewHolder viewHolder = (VariantItemAdapter.VariantViewHolder) this.owner;
                final VariantItemAdapter local = (VariantItemAdapter) this.holder;
                int pos = this.position;
                CharSequence textQuantity = viewHolder.quantityInput.getText();
                if (textQuantity != null && textQuantity.length() > 0 && !ch.qos.logback.core.net.ssl.f.g(textQuantity.toString(), "0")) {
                    int moq = local.items.get(pos).getMoq();
                    Integer parsed = StringsKt.toIntOrNull(textQuantity.toString());
                    int q = parsed != null ? parsed : 0;
                    // As in kind 1, only a quantity strictly above the minimum is decremented.
                    // For example, minimum 5 and "6" gives "5", while "5" disables the
                    // button.
                    if (q > moq) {
                        q--;
                        viewHolder.quantityInput.setText(Editable.Factory.getInstance().newEditable(String.valueOf(q)));
                        if (local.listener != null) {
                            // Reports the same way as kind 1, but through onBulkChanged and with
                            // the adapter's orderId in place of a product id.
                            local.listener.onBulkChanged(String.valueOf(viewHolder.priceInput.getText()), String.valueOf(viewHolder.quantityInput.getText()), local.orderId, local.items.get(pos).getVariantId());
                        }
                    } else {
                        viewHolder.minusButton.setEnabled(false);
                        androidx.appcompat.app.a.f(viewHolder.minusButton, R.color.tint_color);
                        String moqStr = viewHolder.itemView.getContext().getString(R.string.quantityError, String.valueOf(moq));
                        Looper.getMainLooper();
                        Toast.makeText(SolvApplication.appContext, moqStr, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            case 3: {
                ProductSuggestAdapter adapter = (ProductSuggestAdapter) this.owner;
                int pos = this.position;
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) this.holder;
                List<ProductSuggest> list = adapter.productSuggests;
                // If the suggestion list is null or the entry at pos is null, the tap does
                // nothing.
                ProductSuggest productSuggest = list != null ? list.get(pos) : null;
                if (productSuggest != null) {
                    int adapterPosition = viewHolder.getAbsoluteAdapterPosition();
                    // Passes the holder's absolute position, which can differ from the bound pos
                    // if rows moved after binding, and null as the third argument.
                    adapter.listener.onItemClickChange(productSuggest, adapterPosition, null);
                }
                break;
            }
            default: {
                // FilterOptionAdapter's cross on a selected filter option.
                FilterCheckBoxValue item = (FilterCheckBoxValue) this.owner;
                Function1 callback = (Function1) this.holder;
                int pos = this.position;
                // The item is deselected before the callback runs, so the callback already sees it
                // cleared. pos is boxed to Integer for Function1.
                item.setSelected(false);
                callback.invoke(pos);
                break;
            }
        }
    }

    /**
     * Fixes kind to 3, and takes its arguments in the order (adapter, position, holder), unlike
     * the general constructor.
     */
    public ClickActionListener(ProductSuggestAdapter owner, int position, RecyclerView.ViewHolder holder) {
        this.kind = 3;
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }
}
