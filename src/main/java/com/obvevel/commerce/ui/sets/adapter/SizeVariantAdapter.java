/*
 * Lists the sizes of a set variant, with a checkmark on chosen ones, and lets the user narrow them
 * with a case-insensitive substring query. The constructor clears every size's isSelected flag,
 * then marks sizes named by the given options, so selection lives in the shared DataSet objects
 * rather than in the adapter. The full sizes list stays fixed, while filteredSizes holds the
 * visible subset that count and bind read. Filter rebuilds that subset, reports through the
 * listener and refreshes the whole list.
 */
package com.obvevel.commerce.ui.sets.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.ItemSetVariantSizesBinding;
import com.obvevel.commerce.ui.sellerOLMBuckets.adaptors.FragmentActionClickListener;
import com.obvevel.commerce.ui.sets.dataModel.DataSet;
import com.obvevel.commerce.ui.sets.dataModel.SetVariantType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class SizeVariantAdapter extends RecyclerView.Adapter {
    @NotNull
    public ArrayList<DataSet> filteredSizes;
    @NotNull
    public final SizeVariantListener listener;
    /**
     * Options already chosen. Only their names are used, to preselect matching sizes.
     */
    @NotNull
    public final ArrayList<SetVariantType> sizeOptions;
    /**
     * Full list as supplied. The constructor changes isSelected on these entries in place, so the
     * caller's objects are affected.
     */
    @NotNull
    public final List<DataSet> sizes;

    public final class SizeVariantViewHolder extends RecyclerView.ViewHolder {
        public static final int initialPosition = 0;

        public SizeVariantViewHolder(@NotNull View view) {
            super(view);
        }
    }

    public interface SizeVariantListener {
        void onFilterResult(boolean hasResults);

        void onSizeSelected(@NotNull String sizeName, int position, boolean isSelected);
    }

    public SizeVariantAdapter(@NotNull SizeVariantListener listener, @NotNull ArrayList<SetVariantType> sizeOptions, @NotNull List<DataSet> sizes) {
        this.listener = listener;
        this.sizeOptions = sizeOptions;
        this.sizes = sizes;
        ArrayList resetResults = new ArrayList(CollectionsKt.collectionSizeOrDefault(sizes, 10));
        Iterator it = sizes.iterator();
        // Clearing first means selection comes only from sizeOptions, not from flags left on the
        // objects by earlier use.
        while (it.hasNext()) {
            ((DataSet) it.next()).isSelected = false;
            resetResults.add(Unit.INSTANCE);
        }
        // Mark the first size matching each already chosen option as selected
        Iterator<SetVariantType> optionIterator = this.sizeOptions.iterator();
        while (optionIterator.hasNext()) {
            String name = optionIterator.next().name;
            int size = this.sizes.size();
            // The break leaves only the inner loop. For each option, only the first size whose
            // sizeName passes f.g with the option name is marked. A later size with the same name
            // stays unselected, and an option without a match marks nothing.
            for (int i = 0; i < size; i++) {
                if (ch.qos.logback.core.net.ssl.f.g(this.sizes.get(i).sizeName, name)) {
                    this.sizes.get(i).isSelected = true;
                    break;
                }
            }
        }
        // A new list over the same elements, so filter can clear it without emptying sizes.
        this.filteredSizes = new ArrayList<>(this.sizes);
    }

    /**
     * An empty query restores every size and reports true. A non-empty query reports true or false
     * depending on whether anything is left.
     */
    public final void filter(@NotNull String query) {
        // Needed because each call rebuilds the subset from sizes rather than narrowing the
        // previous result.
        this.filteredSizes.clear();
        int length = query.length();
        boolean hasQuery = false;
        if (length > 0) {
            hasQuery = true;
        }
        if (hasQuery) {
            for (DataSet dataSet : this.sizes) {
                String sizeName = dataSet.sizeName;
                if (sizeName != null) {
                    Locale locale = Locale.ROOT;
                    // Both strings are lowered with Locale.ROOT, so matching ignores case and
                    // device locale. The query "xl" keeps "XL" and "XXL" but not "L". Sizes with a
                    // null name never match.
                    String lowerName = sizeName.toLowerCase(locale);
                    String lowerQuery = query.toLowerCase(locale);
                    if (kotlin.text.StringsKt.contains(lowerName, lowerQuery, false)) {
                        this.filteredSizes.add(dataSet);
                    }
                }
            }
            if (this.filteredSizes.isEmpty()) {
                this.listener.onFilterResult(false);
            } else {
                this.listener.onFilterResult(true);
            }
        } else {
            this.filteredSizes.addAll(this.sizes);
            this.listener.onFilterResult(true);
        }
        // The whole list is refreshed because any position in the visible subset may have changed.
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.filteredSizes.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSetVariantSizesBinding bind = ItemSetVariantSizesBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_set_variant_sizes, parent, false));
        return new SizeVariantViewHolder(bind.rootLayout);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SizeVariantViewHolder holder = (SizeVariantViewHolder) viewHolder;
        // The position indexes filteredSizes, so after filtering it can differ from the size's
        // index in sizes. The click listener receives this filtered position.
        DataSet dataSet = this.filteredSizes.get(position);
        ItemSetVariantSizesBinding bind = ItemSetVariantSizesBinding.bind(holder.itemView);
        String sizeName = dataSet.sizeName;
        if (sizeName != null) {
            if (dataSet.isSelected) {
                // Visibility 0 is VISIBLE and 4 is INVISIBLE, so the hidden icon keeps its space
                // and titles stay aligned.
                bind.iconChecked.setVisibility(0);
            } else {
                bind.iconChecked.setVisibility(4);
            }
            bind.textTitle.setText(sizeName);
            bind.container.setOnClickListener(new FragmentActionClickListener(dataSet, this, sizeName, position, bind));
        } else {
            bind.iconChecked.setVisibility(4);
            bind.textTitle.setText("");
            // Removing the listener stops a recycled row from keeping the click handler of the
            // size it showed before.
            bind.container.setOnClickListener(null);
        }
    }
}
