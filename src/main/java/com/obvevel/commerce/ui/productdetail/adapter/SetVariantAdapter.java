/*
 * Lists the Items of a set variant as color cards, each with a quantity line in the given unit of
 * measure. Each bind reads the item at its position, draws a labelled color swatch when the item
 * has a color, and formats the quantity multiplied by quantityMultiplier. colorOptions and
 * quantityMultiplier are public and mutable. They are read at bind time, so a change shows only
 * after the affected rows are bound again.
 */
package com.obvevel.commerce.ui.productdetail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.productdetail.detailNew.Item;
import com.obvevel.commerce.databinding.ColorQuantityCardBinding;
import com.obvevel.commerce.ui.sets.dataModel.ColorWithCode;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SetVariantAdapter extends RecyclerView.Adapter {
    @NotNull
    public final ArrayList<Item> items;
    @Nullable
    public List<ColorWithCode> colorOptions;
    @Nullable
    public final String unitOfMeasure;
    /**
     * Scales every displayed quantity and starts at 1 in both constructors; for example, quantity
     * 3 with a multiplier of 2 is shown as 6.
     */
    public int quantityMultiplier;

    /**
     * Builds the adapter without color options; colorOptions stays null until it is assigned.
     */
    public SetVariantAdapter(ArrayList<Item> items, String unitOfMeasure) {
        this.items = items;
        this.unitOfMeasure = unitOfMeasure;
        this.colorOptions = null;
        this.quantityMultiplier = 1;
    }

    public SetVariantAdapter(@NotNull  ArrayList<Item> items, @Nullable String unitOfMeasure, @Nullable List<ColorWithCode> colorOptions) {
        this.items = items;
        this.unitOfMeasure = unitOfMeasure;
        this.colorOptions = colorOptions;
        this.quantityMultiplier = 1;
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        Item item = this.items.get(position);
         ColorQuantityCardBinding binding = ColorQuantityCardBinding.bind(holder.itemView);
        SetVariantAdapter.SetVariantViewHolder viewHolder = (SetVariantAdapter.SetVariantViewHolder)holder;
         String color = item.getColor();
         // A null color skips the swatch call entirely and leaves colorView as it was.
         if (color!=null) {
            binding.colorView.setColorWithLabel(color, item.getValue(), colorOptions);
        }
        // uom_quantity is formatted with the unit first and the multiplied quantity second, so the
        // string resource must expect its arguments in that order.
        binding.textQuantity.setText(viewHolder.itemView.getContext().getString(R.string.uom_quantity, unitOfMeasure, item.getQuantity()* quantityMultiplier));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.set_variant_item, parent, false);
        ColorQuantityCardBinding binding = ColorQuantityCardBinding.bind(itemView);

                return new SetVariantAdapter.SetVariantViewHolder(binding.rootView);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final class SetVariantViewHolder extends RecyclerView.ViewHolder {
        public SetVariantViewHolder(@NotNull View itemView) {
            super(itemView);
        }

    }
}
