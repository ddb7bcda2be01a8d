/*
 * RecyclerView adapter for the top-level filter list. Each row shows a GlobalFilter's label and a
 * count badge when the count is positive. It also takes one of three looks: disabled (grey_400
 * background, text disabled) when the filter is disabled and not selected, selected (blue_004FFA
 * background), or default (grey_50 background). Every branch sets the enabled flag, the background
 * and the badge tint, so a recycled row does not keep another filter's look. Row clicks go to a
 * RowPositionClickListener built with the filter, this adapter and the position.
 */
package com.obvevel.commerce.ui.filter.ui.adaptor;

import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.payu.ui.view.fragments.RowPositionClickListener;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.dynamicFilter.GlobalFilter;
import com.obvevel.commerce.databinding.FilterItemBinding;

import java.util.List;


import org.jetbrains.annotations.NotNull;

public final class GlobalFilterAdapter extends RecyclerView.Adapter {

    @NotNull
    public final OnItemClickListener filterListener;

    /**
     * Replaced as a whole by the caller; it starts empty.
     */
    @NotNull
    public List<GlobalFilter> filters;

    public final class GlobalFilterViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final FilterItemBinding binding;

        public GlobalFilterViewHolder(@NotNull View itemView) {
            super(itemView);
            // The holder binds FilterItemBinding again from the view it is given, to reach the
            // label, the badge and the container.
            binding = FilterItemBinding.bind(itemView);
        }
    }

    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.layout_filter_item, parent, false);
        FilterItemBinding binding = FilterItemBinding.bind(view);
        // The holder is built from the binding's container view, which becomes its itemView and so
        // the click target.
        View container = binding.container;
        return new GlobalFilterViewHolder(container);
    }

    public int getItemCount() {
        return filters.size();
    }

    public GlobalFilterAdapter(@NotNull OnItemClickListener filterListener) {
        this.filterListener = filterListener;
        filters = CollectionsKt.emptyList();
    }

    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {

        GlobalFilterViewHolder globalFilterViewHolder = (GlobalFilterViewHolder) holder;

        // position indexes filters directly; this list has no header rows.
        GlobalFilter filter = filters.get(position);

        globalFilterViewHolder.binding.tvFilterName.setText(filter.getLabel());

        // Counts of zero or below hide the badge with INVISIBLE, which unlike GONE keeps its space
        // in the layout.
        if (filter.getCount() > 0) {
            globalFilterViewHolder.binding.filterCount.setText(String.valueOf(filter.getCount()));
            globalFilterViewHolder.binding.filterCount.setVisibility(View.VISIBLE);
        } else {
            globalFilterViewHolder.binding.filterCount.setVisibility(View.INVISIBLE);
        }
        // Selection wins over disablement: a filter that is both selected and disabled takes the
        // selected branch. Example: isSelected false with isDisbale true gives the grey_400 look;
        // isSelected true with isDisbale true gives the blue_004FFA look.
        if (!filter.isSelected() && filter.isDisbale()) {
            globalFilterViewHolder.binding.tvFilterName.setEnabled(false);
            View containerView = globalFilterViewHolder.binding.container;
            Context containerContext = containerView.getContext();
            int backgroundColor = ContextCompat.getColor(containerContext, R.color.grey_400);
            containerView.setBackgroundColor(backgroundColor);
            android.support.v4.media.a.i(globalFilterViewHolder.binding.tvFilterName, R.color.white);

            View countBackgroundTintListView = globalFilterViewHolder.binding.filterCount;
            Context context = countBackgroundTintListView.getContext();
            // The badge tint on a disabled row is the same as on a default row.
            int tintColor = R.color.grey_50;

            ColorStateList colorStateList = ContextCompat.getColorStateList(context, tintColor);
            countBackgroundTintListView.setBackgroundTintList(colorStateList);

        } else if (filter.isSelected()) {

            // Re-enabled explicitly because this holder may have shown a disabled filter before.
            globalFilterViewHolder.binding.tvFilterName.setEnabled(true);
            View containerView = globalFilterViewHolder.binding.container;
            Context containerContext = containerView.getContext();
            int backgroundColor = ContextCompat.getColor(containerContext, R.color.blue_004FFA);
            containerView.setBackgroundColor(backgroundColor);

            android.support.v4.media.a.i(globalFilterViewHolder.binding.tvFilterName, R.color.white);

            View countBackgroundTintListView = globalFilterViewHolder.binding.filterCount;
            Context context = countBackgroundTintListView.getContext();
            int tintColor = R.color.white;

            ColorStateList colorStateList = ContextCompat.getColorStateList(context, tintColor);
            countBackgroundTintListView.setBackgroundTintList(colorStateList);

        } else {
            // Re-enabled for the same reason, clearing a disabled state left by an earlier bind.
            globalFilterViewHolder.binding.tvFilterName.setEnabled(true);


            View containerView = globalFilterViewHolder.binding.container;
            Context containerContext = containerView.getContext();
            int backgroundColor = ContextCompat.getColor(containerContext, R.color.grey_50);
            containerView.setBackgroundColor(backgroundColor);

            android.support.v4.media.a.i(globalFilterViewHolder.binding.tvFilterName, R.color.black);

            View countBackgroundTintListView = globalFilterViewHolder.binding.filterCount;
            Context context = countBackgroundTintListView.getContext();
            int tintColor = R.color.grey_50;

            ColorStateList colorStateList = ContextCompat.getColorStateList(context, tintColor);
            countBackgroundTintListView.setBackgroundTintList(colorStateList);
        }

        // Attached on every bind, so the listener holds this row's current filter and position.
        globalFilterViewHolder.itemView.setOnClickListener(new RowPositionClickListener(filter, this, position, 3));
    }

}
