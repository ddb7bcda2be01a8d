/*
 * Shows one card per category with its additional and stock-handling commissions as text.
 * onBindViewHolder reads the two value and rule pairs from each item and passes each pair, with
 * the text view's context, to formatCommission, which picks a string resource by rule. The items
 * list is given at construction and read by position.
 */
package com.obvevel.commerce.ui.catalog.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.CategoryCommissionBinding;
import com.obvevel.commerce.ui.dashboard.model.CategoryAdditionalCommissionData;

import java.util.ArrayList;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public final class CommissionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @NotNull
    public final ArrayList<CategoryAdditionalCommissionData> items;

    public CommissionAdapter(@NotNull ArrayList<CategoryAdditionalCommissionData> items) {
        this.items = items;
    }

    /**
     * rule must not be null, since it is lowercased at once; onBindViewHolder checks this before
     * calling. Each branch lowercases both sides with Locale.ROOT so the checks do not depend on
     * the device locale's case rules. Per_Kg nests the rupee-formatted amount and the kg text in
     * set_variant_config_item_name. When none of the three checks passes, the value gets the same
     * percentage format as the first branch.
     */
    public final String formatCommission(String rule, Context context, String value) {
        String lowerRule = rule.toLowerCase(Locale.ROOT);

        if (ch.qos.logback.core.net.ssl.f.g(lowerRule, "PERCENTAGE".toLowerCase(Locale.ROOT))) {
            return context.getString(R.string.string_percentage, value);
        } else if (ch.qos.logback.core.net.ssl.f.g(lowerRule, "Flat".toLowerCase(Locale.ROOT))) {
            return context.getString(R.string.amount_with_rupee_symbol, value);
        } else if (ch.qos.logback.core.net.ssl.f.g(lowerRule, "Per_Kg".toLowerCase(Locale.ROOT))) {
           return context.getString(R.string.set_variant_config_item_name, context.getString(R.string.amount_with_rupee_symbol, value), context.getString(R.string.kg_text));
        } else {
            return context.getString(R.string.string_percentage, value);
        }

    }

    @Override
    public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {

        final CategoryAdditionalCommissionData data = items.get(position);

        // The binding is rebuilt from the holder's view on every bind rather than stored in the
        // holder.
        final CategoryCommissionBinding binding = CategoryCommissionBinding.bind(holder.itemView);

        binding.categoryName.setText(data.getCategoryName());

        String additionalValue = data.getAdditionalCommissionValue();
        // A null value clears the text. A value with a null rule clears the text too.
        if (additionalValue != null) {
            String rule = data.getAdditionalCommissionRule();
            binding.additionalCommissionText.setText(rule != null ? formatCommission(rule,
                    binding.additionalCommissionText.getContext(),
                    additionalValue
            ) : null);
        } else {
            binding.additionalCommissionText.setText(null);
        }
        // Same handling as the additional commission: no value or no rule clears the text, so a
        // recycled row never keeps the previous item's text.
        String stockHandlingValue = data.getStockHandlingCommissionValue();
        if (stockHandlingValue != null) {
            String stockHandlingRule = data.getStockHandlingCommissionRule();
            binding.stockHandlingCommissionText.setText(stockHandlingRule != null ? formatCommission(stockHandlingRule,
                    binding.stockHandlingCommissionText.getContext(),
                    stockHandlingValue
            ) : null);
        } else {
            binding.stockHandlingCommissionText.setText(null);
        }
    }

    @Override
    @NotNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
       View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_additional_commission_view, parent, false);
        CategoryCommissionBinding binding=CategoryCommissionBinding.bind(view);
        parent.getContext();

        // The card root becomes the holder's item view, which onBindViewHolder binds again.
        MaterialCardView cardView = binding.rootView;

        return new CommissionViewHolder(cardView);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
