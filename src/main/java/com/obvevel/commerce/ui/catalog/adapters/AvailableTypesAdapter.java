/*
 * Lists catalog states as plain text rows, each showing a state's colorName. The public items list
 * is read directly by getItemCount and onBindViewHolder, so callers that replace or change it must
 * notify the adapter themselves.
 */
package com.obvevel.commerce.ui.catalog.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.ui.catalog.model.CatalogState;

import java.util.ArrayList;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class AvailableTypesAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty; onBindViewHolder reads one element per row from it.
     */
    @NotNull
    public ArrayList<CatalogState> items = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((AvailableTypeViewHolder)holder).bind(items.get(position));
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.available_types_adapter, parent, false);
        Objects.requireNonNull(view, "rootView");
        // The root of available_types_adapter must be a MaterialTextView, since both this cast and
        // bind rely on it.
        return new AvailableTypeViewHolder((MaterialTextView) view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class AvailableTypeViewHolder extends RecyclerView.ViewHolder {

        public AvailableTypeViewHolder(@NotNull View itemView) {
            super(itemView);
        }

        void bind(CatalogState item) {
            View view = itemView;
            Objects.requireNonNull(view, "rootView");

            ((MaterialTextView) view).setText(item.colorName);

        }
    }
}
