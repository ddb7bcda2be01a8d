/*
 * Shows a checkable row for each ColorItem in colors. On each bind it creates a
 * ColorSelectClickListener for the row, which forwards check changes to the given
 * ColorSelectListener. Items flagged alreadySelected are drawn at half opacity, and that click
 * listener refuses to check them unless they are already selected. colors is kept by reference, so
 * changes to the list passed in show on the next bind.
 */
package com.obvevel.commerce.ui.catalogRevamped.set.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.ColorSelectBinding;
import com.obvevel.commerce.ui.catalogRevamped.set.fragments.AddColorDetailsRevampFragment;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class SetColorSelectAdapter extends RecyclerView.Adapter {
    @NotNull
    public final SetColorSelectAdapter.ColorSelectListener listener;
    @NotNull
    public ArrayList<AddColorDetailsRevampFragment.ColorItem> colors;

    public SetColorSelectAdapter(@NotNull SetColorSelectAdapter.ColorSelectListener colorSelectListener, @NotNull ArrayList<AddColorDetailsRevampFragment.ColorItem> colorItems) {
        this.listener = colorSelectListener;
        this.colors = colorItems;
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_set_color, parent, false);
        ColorSelectBinding binding = ColorSelectBinding.bind(view);
        return new SetColorSelectAdapter.ColorViewHolder(binding.getRoot());
    }

    /**
     * Resets only the selected flags in the model; rows show the change when rebound, since
     * nothing here notifies the RecyclerView.
     */
    public void clearChecks() {
        for (AddColorDetailsRevampFragment.ColorItem col : colors) {
            col.selected = false;
        }
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // Views are looked up again through bind on every call; the holder keeps only the item
        // view.
        RecyclerView.ViewHolder viewHolder = (SetColorSelectAdapter.ColorViewHolder) holder;
        AddColorDetailsRevampFragment.ColorItem colorItem = colors.get(position);
        ColorSelectBinding binding = ColorSelectBinding.bind(viewHolder.itemView);

        // A null code skips setCode, so the view keeps whatever code it had.
        if (colorItem.code != null) {
            binding.colorSelectView.setCode(colorItem.code);
        }

        // With a null title, the checked state, alpha and listener all stay as set by the previous
        // bind.
        if (colorItem.title != null) {
            binding.colorSelectView.setColor(colorItem.title);
            binding.colorSelectView.setChecked(colorItem.selected);
            if (colorItem.alreadySelected) {
                binding.colorSelectView.setAlpha(0.5f);
            } else {
                binding.colorSelectView.setAlpha(1.0f);
            }
            // A fresh listener on each bind captures this position and binding.
            binding.colorSelectView.setCheckChangeListener(new ColorSelectClickListener(this, position, binding));
        }

    }

    @Override
    public int getItemCount() {
        return colors.size();
    }


    public final class ColorViewHolder extends RecyclerView.ViewHolder {

        public ColorViewHolder(@NotNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Receives the row position and the row's checked state after a permitted change.
     */
    public interface ColorSelectListener {
        public void onChecked(int position, boolean isChecked);
    }
}
