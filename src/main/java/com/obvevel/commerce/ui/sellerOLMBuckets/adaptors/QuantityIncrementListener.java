/*
 * Handles a tap on the plus button of a shipment row. If the number in the count box is below the
 * item's quantity, it raises the item's selectedCount by one and writes the new count back to the
 * box. It also refreshes the row total and hands the item to the callback.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.adaptors;

import android.view.View;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.ShipmentItemBinding;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.BucketItem;
import com.obvevel.commerce.utils.CommerceUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A custom class for listening to the Plus(+) button of a quantity increment widget
 */
public final class QuantityIncrementListener implements View.OnClickListener {

    /**
     * ShipmentItemAdapter passes the same binding for both fields. This one supplies the count box
     * and total; rootBinding only supplies the Context for the price string.
     */
    public final ShipmentItemBinding binding;
    public final Function1<? super BucketItem, Unit> onQuantityChanged;
    public final BucketItem item;
    public final ShipmentItemBinding rootBinding;

    public QuantityIncrementListener(ShipmentItemBinding binding, BucketItem item,
                                     ShipmentItemBinding rootBinding,
                                     Function1<? super BucketItem, Unit> onItemClick) {
        this.binding = binding;
        this.item = item;
        this.rootBinding = rootBinding;
        this.onQuantityChanged = onItemClick;
    }

    @Override
    public void onClick(View v) {
        // An empty count box leaves everything unchanged.
        if (String.valueOf(binding.editCount.countInput.getText()).length() > 0) {
            int count = Integer.parseInt(kotlin.text.StringsKt.trim(String.valueOf(binding.editCount.countInput.getText())).toString());
            Integer quantity = item.getQuantity();

            // A null quantity counts as 0, so no increment happens. With quantity 5, a box reading
            // 4 still increments and 5 does not.
            if (count < (quantity != null ? quantity : 0)) {
                // The new count comes from selectedCount rather than the typed number, and
                // overwrites the box.
                count = ++item.selectedCount;
                binding.editCount.countInput.setText(String.valueOf(count));
                Double pricePerPiece = item.getPricePerPiece();
                // The total is selectedCount times the int roundToInt gives for pricePerPiece, or
                // 0 when the price is null.
                binding.totalPrice.setText(rootBinding.rootView.getContext().getResources().getString(R.string.price_with_rupee_symbol, CommerceUtils.instance.formatIntWithCommas((item.selectedCount * (pricePerPiece != null ? com.payu.custombrowser.util.NumberUtils.roundToInt(pricePerPiece) : 0)))));
                // The callback runs only when the count actually changed.
                onQuantityChanged.invoke(item);
            }
        }
    }
}
