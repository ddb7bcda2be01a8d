/*
 * Shows a list of SellerCharge entries as RecyclerView rows, one item_value_view row per charge.
 * onCreateViewHolder inflates a row and wraps its ProductInfoBinding in a ChargeViewHolder, and
 * onBindViewHolder fills that row's title, hint and amount from the charge at the same position.
 */
package com.obvevel.commerce.ui.sellerSettlements.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.ProductInfoBinding;
import com.obvevel.commerce.ui.sellerSettlements.dataModals.SellerCharge;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class ChargeValueAdapter extends RecyclerView.Adapter<ChargeValueAdapter.ChargeViewHolder> {

    /**
     * This is the caller's list itself, not a copy; getItemCount and onBindViewHolder both read
     * it, so its size and order decide the rows.
     */
    @NotNull
    public final ArrayList<SellerCharge> charges;

    public ChargeValueAdapter(@NotNull ArrayList<SellerCharge> dataSet) {
        super();
        charges = dataSet;
    }

    @Override
    public void onBindViewHolder(@NotNull ChargeViewHolder chargeViewHolder, int i) {
        SellerCharge charge = charges.get(i);
        ProductInfoBinding binding = chargeViewHolder.binding;

        // The title is the charge type, with "x" and the quantity appended only when the quantity
        // is positive. For example, "Packing" with quantity 2 gives "Packingx2", quantity 0 or
        // null leaves "Packing", and a null type with quantity 2 gives just "x2".
        StringBuilder chargeType = new StringBuilder(charge.getChargeType() != null? charge.getChargeType():"");
        if(charge.getQuantity() != null && charge.getQuantity() > 0){
            chargeType.append("x"+charge.getQuantity());
        }
        binding.textTitle.setText(chargeType);

        if(charge.getDescription() != null){
            binding.textTitleHint.setText(charge.getDescription());
        } else {
            // The hint is cleared instead of left alone, so a recycled row never keeps the
            // previous charge's description.
            binding.textTitleHint.setText("");
        }
        if(charge.getTotalChargeableValue() != null){
            double amount = charge.getTotalChargeableValue();
            MaterialTextView mtv = binding.textDescription;
            // The amount is shown as a deduction by putting "-" in front of the price_with_value
            // string formatted with the value; a null value clears the field instead.
            String priceText = "-"+ mtv.getContext().getString(R.string.price_with_value, amount);
            mtv.setText(priceText);
        } else {
            binding.textDescription.setText("");
        }
    }

    @Override
    @NotNull
    public ChargeViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_value_view, parent, false);
        ProductInfoBinding viewBinding = ProductInfoBinding.bind(view);
        return new ChargeViewHolder(viewBinding);
    }

    @Override
    public int getItemCount() {
        return charges.size();
    }
    public static final class ChargeViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        public final ProductInfoBinding binding;

        public ChargeViewHolder(@NotNull ProductInfoBinding bind) {
            super(bind.root);
            binding = bind;
        }
    }
}
