/*
 * Shows a list of Children filter options as checkbox rows, each with an optional colour swatch, a
 * capitalised title and a count in brackets. items starts as an empty list and is replaced by
 * assigning the public field. Each bind attaches a kind 0 ClickActionListener, which passes the
 * toggle to the OnItemCheckedListener given at construction.
 */
package com.obvevel.commerce.ui.filter.ui.adaptor;

import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.dynamicFilter.Children;
import com.obvevel.commerce.databinding.FilterCheckboxItemBinding;

import java.util.List;
import java.util.Locale;


import org.jetbrains.annotations.NotNull;

public final class ColorFilterAdapter extends RecyclerView.Adapter {
    @NotNull
    public final OnItemCheckedListener listener;
    @NotNull
    public List<Children> items = CollectionsKt.emptyList();

    public ColorFilterAdapter(@NotNull OnItemCheckedListener onItemCheckedListener) {
        this.listener = onItemCheckedListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorViewHolder colorHolder = (ColorViewHolder) holder;
        int pos = position;
        FilterCheckboxItemBinding binding = colorHolder.binding;
        final String hexCode = this.items.get(pos).getColorCode();
        // 1 marks a missing code (null or empty), which hides the swatch; 0 means a code is
        // present and the swatch is drawn.
        final int checkColorCode = (hexCode == null || hexCode.length() == 0) ? 1 : 0;
        if (checkColorCode == 0) {
            if (ch.qos.logback.core.net.ssl.f.g(hexCode, "#multi-color")) {
                binding.circleColor.setBackgroundResource(R.drawable.ic_rectangle_multicolour);
            } else if (ch.qos.logback.core.net.ssl.f.g(hexCode, "none")) {
                binding.circleColor.setBackgroundResource(R.drawable.ic_rectangle_transparent);
            } else {
                try {
                    // Example: "#FF0000" parses to opaque red and fills the swatch, while "#12"
                    // throws IllegalArgumentException and gets the transparent drawable instead.
                    int parsed = Color.parseColor(hexCode);
                    binding.circleColor.setBackgroundColor(parsed);
                } catch (IllegalArgumentException e) {
                    binding.circleColor.setBackgroundResource(R.drawable.ic_rectangle_transparent);
                }
                binding.circleColor.setVisibility(View.VISIBLE);
            }
            binding.circleColor.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, unlike GONE, keeps the swatch's space in the row layout.
            binding.circleColor.setVisibility(View.INVISIBLE);

        }
        TextView textView = binding.optionCheckBox;
        String title = this.items.get(pos).getTitle();
        // Capitalise the first letter and lower-case the rest
        if (title.length() != 0) {
            String first = title.substring(0, 1);
            // Locale.ROOT makes the case change independent of the device locale. The title must
            // not be null, because length() is called on it directly.
            Locale locale = Locale.ROOT;
            title = androidx.activity.result.c.e(first.toUpperCase(locale), title.substring(1).toLowerCase(locale));
        }
        textView.setText(title);
        // The checked state is set from the model on every bind, so a recycled row never shows the
        // previous item's state.
        binding.optionCheckBox.setChecked(this.items.get(pos).isSelected());
        TextView textView2 = binding.countText;
        Context context = colorHolder.itemView.getContext();
        // Fills count_with_bracket with the item's count, and clears the text to null when there
        // is no context.
        textView2.setText(context != null ? context.getString(R.string.count_with_bracket, this.items.get(pos).getCount()) : null);


        // A new listener is built on each bind and captures this row's position.
        binding.optionCheckBox.setOnClickListener(new ClickActionListener((Object) this, (Object) colorHolder, pos, 0));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The row is inflated with a null parent, so it is not attached here; RecyclerView
        // attaches it during layout.
        FilterCheckboxItemBinding inflate = FilterCheckboxItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), null);
        return new ColorViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Inner holder that keeps the generated binding, so binding needs no view lookups.
     */
    public final class ColorViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final FilterCheckboxItemBinding binding;

        public ColorViewHolder(@NotNull FilterCheckboxItemBinding filterCheckboxItemBinding) {
            super(filterCheckboxItemBinding.rootView);
            this.binding = filterCheckboxItemBinding;
        }
    }
}
