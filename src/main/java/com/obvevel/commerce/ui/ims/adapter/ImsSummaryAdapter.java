/*
 * RecyclerView adapter that shows one row per InventoryQuery. Each row holds the query text, the
 * title and icon of the query's chosen entry, and a colour that tells whether any entry is
 * enabled. onBindViewHolder makes two passes over the query's items, one to pick what to display
 * and one to pick the colour. It then hands the summary and holder to a ClickActionListener
 * attached to the row's option group. The summaries list is held by reference and is read by
 * position.
 */
package com.obvevel.commerce.ui.ims.adapter;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.InventorySortingItemBinding;
import com.obvevel.commerce.ui.ClickActionListener;
import com.obvevel.commerce.ui.ims.model.InventoryEntry;
import com.obvevel.commerce.ui.ims.model.InventoryQuery;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Adapter for displaying inventory query summaries with options and selection states.
 */
public final class ImsSummaryAdapter extends RecyclerView.Adapter<ImsSummaryAdapter.SummaryViewHolder> {
    @NotNull
    public final List<InventoryQuery> summaries;

    public ImsSummaryAdapter(
            @NotNull List<InventoryQuery> summaries
    ) {
        this.summaries = summaries;
    }

    @Override
    public void onBindViewHolder(SummaryViewHolder holder, int position) {
        SummaryViewHolder viewHolder = holder;
        InventoryQuery summary = summaries.get(position);
        InventoryEntry selectedOption;
        InventoryEntry inventoryEntry;
        viewHolder.binding.txtTitle.setText(summary.query);
        // Every entry that is enabled or selected overwrites the text and icon, so the last such
        // entry in the list wins; e.g. [A selected, B enabled] shows B. With no match or a null
        // item list, this pass sets neither view.
        Iterable<InventoryEntry> inventoryIterable = summary.items;
        if (inventoryIterable != null) {
            Iterator<InventoryEntry> iterator = inventoryIterable.iterator();
            while (iterator.hasNext()) {
                InventoryEntry inventoryEntry2 = iterator.next();
                if (inventoryEntry2.enabled) {
                    viewHolder.binding.txtValue.setText(inventoryEntry2.title);
                    viewHolder.binding.imgIndication.setImageResource(inventoryEntry2.icon);
                } else if (inventoryEntry2.selected) {
                    // Update UI when option is selected
                    viewHolder.binding.txtValue.setText(inventoryEntry2.title);
                    viewHolder.binding.imgIndication.setImageResource(inventoryEntry2.icon);
                }
            }
        }

        // The second pass considers only enabled entries: finding one makes the text and icon
        // blue, otherwise they are grey. A row that shows a selected but not enabled entry is
        // therefore drawn grey.
        selectedOption = null;
        inventoryIterable = summary.items;
        if (inventoryIterable != null) {
            Iterator<InventoryEntry> iterable = inventoryIterable.iterator();
            while (iterable.hasNext()) {
                inventoryEntry = iterable.next();
                if (inventoryEntry.enabled) {
                    selectedOption = inventoryEntry;
                    break;
                }
            }
        }


        if (selectedOption != null) {
            android.support.v4.media.a.i(viewHolder.binding.txtValue, R.color.color_004FFA);
            // The icon is tinted with the same colour as the text, using a MULTIPLY colour filter
            // and the text view's context to resolve the colour.
            viewHolder.binding.imgIndication.setColorFilter(ContextCompat.getColor(viewHolder.binding.txtValue.getContext(), R.color.color_004FFA), PorterDuff.Mode.MULTIPLY);
        } else {
            android.support.v4.media.a.i(viewHolder.binding.txtValue, R.color.grey_6B6B6B);
            viewHolder.binding.imgIndication.setColorFilter(ContextCompat.getColor(viewHolder.binding.txtValue.getContext(), R.color.grey_6B6B6B), PorterDuff.Mode.MULTIPLY);
        }

        Group group = viewHolder.binding.grpOptionValue;

        // The listener receives the summary and the holder captured at this bind.
        ViewUtils2.setOnClickListenerForGroup(group, new ClickActionListener(ImsSummaryAdapter.this, summary, viewHolder, 3));
    }

    @Override
    public SummaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        InventorySortingItemBinding binding = InventorySortingItemBinding.inflate(inflater, parent);
        return new SummaryViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return summaries.size();
    }

    /**
     * Inner class that keeps the generated binding, so onBindViewHolder reaches the row's views
     * without lookups.
     */
    public final class SummaryViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final InventorySortingItemBinding binding;
        public static final int VIEW_TYPE = 0;

        public SummaryViewHolder(
                @NotNull InventorySortingItemBinding binding
        ) {
            super(binding.rootLayout);
            this.binding = binding;
        }


    }

}
