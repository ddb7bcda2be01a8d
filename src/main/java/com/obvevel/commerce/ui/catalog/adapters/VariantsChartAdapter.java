/*
 * Shows CatalogState items as three-text rows, reading the public items list directly.
 * onCreateViewHolder builds a TripleTextBinding by hand. It looks up three required text views in
 * a fixed order and throws a NullPointerException naming the first one absent. onBindViewHolder
 * then copies colorName, description and title into the binding's first, second and third text
 * views.
 */
package com.obvevel.commerce.ui.catalog.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.TripleTextBinding;
import com.obvevel.commerce.ui.catalog.model.CatalogState;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class VariantsChartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is public and mutable, and nothing here notifies on change, so whoever edits it
     * must call a notify method for the rows to update.
     */
    @NotNull public ArrayList<CatalogState> items = new ArrayList<>();

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        VariantViewHolder viewHolder = ((VariantViewHolder) holder);
        CatalogState item = items.get(position);
        viewHolder.binding.txtThird.setText(item.title);
        viewHolder.binding.txtSecond.setText(item.description);
        viewHolder.binding.txtFirst.setText(item.colorName);
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = android.support.v4.media.a.a(parent, R.layout.variants_chart_adapter, parent, false);
        // Id of the child view looked up last, reported if it is missing
        int missingId = R.id.textMoq;
        MaterialTextView textMoq = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.textMoq);
        if (textMoq != null) {
            missingId = R.id.textPrice;
            MaterialTextView textPrice = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.textPrice);
            if (textPrice != null) {
                missingId = R.id.textTitle;
                MaterialTextView textTitle = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.textTitle);
                if (textTitle != null) {
                    // Reached only when all three lookups succeed. The root is cast to
                    // ConstraintLayout, so a layout with any other root type fails here with a
                    // ClassCastException.
                    TripleTextBinding binding = new TripleTextBinding((ConstraintLayout) view, textMoq, textPrice, textTitle);
                    return new VariantViewHolder(binding);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class VariantViewHolder extends RecyclerView.ViewHolder {
        @NotNull public final TripleTextBinding binding;

        public VariantViewHolder(@NotNull TripleTextBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }
    }
}
