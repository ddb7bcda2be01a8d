/*
 * Shows color options in a RecyclerView, one row per ColorDataSet. Each row has its title, a check
 * icon shown only when the item is selected, and a swatch filled from the item's color code. The
 * adapter keeps the list and listener it is given and reads them on every bind. Editable items
 * route clicks through a listener built from this adapter and the item. Other rows share the
 * VariantClickAction instance.
 */
package com.obvevel.commerce.ui.catalogRevamped.unit.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.ColorOptionBinding;
import com.obvevel.commerce.ui.catalogRevamped.unit.fragment.ColorDataSet;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class ColorItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @NotNull
    public final ColorClickListener listener;

    /**
     * The caller's list is stored as given, so later changes to it show up at the next bind.
     */
    @NotNull
    public final ArrayList<ColorDataSet> items;

    public final class ColorViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public ColorViewHolder(@NotNull View view) {
            super(view);
        }
    }

    public ColorItemAdapter(@NotNull ArrayList<ColorDataSet> itemList, @NotNull ColorClickListener clickListener) {
        this.items = itemList;
        this.listener = clickListener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorItemAdapter.ColorViewHolder holder2 = (ColorItemAdapter.ColorViewHolder) holder;
        ColorDataSet item = this.items.get(position);
        ColorOptionBinding bind = ColorOptionBinding.bind(holder2.itemView);
        bind.colorTitle.setText(item.title);
        bind.checkedIcon.setVisibility(item.isSelected ? View.VISIBLE : View.GONE);
        // An empty code skips all swatch styling.
        if (item.code.length() > 0) {
            try {
                // When the f.g check passes for White or Transparent, the swatch gets a one-unit
                // black stroke; any other title has its stroke width reset to zero.
                if (ch.qos.logback.core.net.ssl.f.g(item.title, "White") || ch.qos.logback.core.net.ssl.f.g(item.title, "Transparent")) {
                    bind.colorSwatch.setStrokeWidth(1.0f);
                    bind.colorSwatch.setStrokeColorResource(R.color.black);
                } else {
                    bind.colorSwatch.setStrokeWidth(0.0f);
                }
                // Color.parseColor throws IllegalArgumentException on codes it cannot read, such
                // as #multi-color, and that sends control to the catch block after the stroke is
                // already set.
                bind.colorSwatch.setBackgroundColor(Color.parseColor(item.code));
            } catch (Exception e) {
                // Codes that are not parseable colors fall back to drawables
                String code = item.code;
                // Any other unreadable code leaves the swatch background unchanged.
                if (ch.qos.logback.core.net.ssl.f.g(code, "#multi-color")) {
                    bind.colorSwatch.setBackgroundResource(R.drawable.ic_rectangle_multicolour);
                } else if (ch.qos.logback.core.net.ssl.f.g(code, "#transparent")) {
                    bind.colorSwatch.setBackgroundResource(R.drawable.ic_rectangle_transparent);
                }
            }
        }
        if (item.isEditable) {
            bind.contentLayout.setOnClickListener(new com.payu.ui.model.adapters.a(this, item, 15));
        } else {
            bind.contentLayout.setOnClickListener(com.obvevel.commerce.ui.catalogRevamped.set_variant.adapter.VariantClickAction.INSTANCE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row inflates view_select_coloritem, and the binding is used only to reach its root
        // view.
        ColorOptionBinding bind = ColorOptionBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_select_coloritem, parent, false));
        return new ColorViewHolder(bind.rootView);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return position;
    }
}
