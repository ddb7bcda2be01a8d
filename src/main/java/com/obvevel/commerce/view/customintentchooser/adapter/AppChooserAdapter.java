/*
 * Shows a list of AppChooserItem rows, each with an icon and a label, in a RecyclerView. Rows are
 * inflated from item_custom_app_chooser and wrapped in an AppViewHolder that keeps their binding.
 * At bind time each row is filled from the item at its position. Every row's click goes to a
 * ClickDispatcher built with the adapter and that row's holder.
 */
package com.obvevel.commerce.view.customintentchooser.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.AppInfoItemBinding;
import com.obvevel.commerce.ui.sets.fragment.ClickDispatcher;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class AppChooserAdapter extends RecyclerView.Adapter<AppChooserAdapter.AppViewHolder> {
    @NotNull
    public final List<AppChooserItem> items;
    @NotNull
    public final Function1<AppChooserItem, Unit> onItemClick;

    /**
     * The cast only drops the wildcard: a function that takes any supertype of AppChooserItem also
     * accepts an AppChooserItem.
     */
    public AppChooserAdapter(@NotNull List<AppChooserItem> items, @NotNull Function1<? super AppChooserItem, Unit> onItemClick) {
        super();
        this.items = items;
        this.onItemClick = (Function1<AppChooserItem, Unit>) onItemClick;
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        AppChooserItem item = this.items.get(position);
        holder.binding.appIcon.setImageDrawable(item.icon);
        holder.binding.appName.setText(item.label);
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This binding serves only to reach the root view; the holder binds the same view again
        // for itself.
        return new AppChooserAdapter.AppViewHolder(AppInfoItemBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_app_chooser, parent, false)).getRoot());
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final class AppViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final AppInfoItemBinding binding;

        public AppViewHolder(@NotNull View itemView) {
            super(itemView);
            this.binding = AppInfoItemBinding.bind(itemView);
            itemView.setOnClickListener(new ClickDispatcher(AppChooserAdapter.this, this, 3));
        }
    }
}
