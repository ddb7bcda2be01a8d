/*
 * Lists the colors in a set, one row per SetDetailsItem showing the color name, a swatch derived
 * from that name and the size-with-count text. Items come in through the constructor and are read
 * live by count and bind. Each row is re-bound through SetDetailsItemviewBinding from the holder's
 * view.
 */
package com.obvevel.commerce.ui.sets.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.SetDetailsItemviewBinding;
import com.obvevel.commerce.ui.sets.fragment.SetDetailsItem;
import com.obvevel.commerce.view.ColorRectangleView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class SetDetailsAdapter extends RecyclerView.Adapter {

    @NotNull
    public final List<SetDetailsItem> items;

    /**
     * The holder keeps only the inflated view, and each bind looks the child views up again
     * through the binding.
     */
    public final class SetDetailsViewHolder extends RecyclerView.ViewHolder {
        public SetDetailsViewHolder(@NotNull View view) {
            super(view);
        }
    }

    public SetDetailsAdapter(@NotNull List<SetDetailsItem> items) {
        this.items = items;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SetDetailsItemviewBinding bind = SetDetailsItemviewBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.set_details_itemview, parent, false));
        return new SetDetailsViewHolder(bind.rootView);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SetDetailsViewHolder holder = (SetDetailsViewHolder) viewHolder;
        SetDetailsItem setDetailsItem = this.items.get(position);
        SetDetailsItemviewBinding bind = SetDetailsItemviewBinding.bind(holder.itemView);
        bind.setTitleText.setText(setDetailsItem.colorName);
        // The color name feeds both the title and the swatch: ColorRectangleView's
        // backgroundHelper receives it with the item image view, so title and swatch always come
        // from the same value.
        ColorRectangleView.backgroundHelper.applyColorBackground(setDetailsItem.colorName, bind.itemImage);
        bind.setSizesText.setText(setDetailsItem.sizeWithCountName);
    }
}
