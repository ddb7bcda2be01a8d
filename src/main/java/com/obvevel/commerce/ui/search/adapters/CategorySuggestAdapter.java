/*
 * Shows category suggestions in a RecyclerView, one row per entry in the optional list, each row
 * built from the search-suggestion item layout. Rows are created as bare holders and then fully
 * populated on every bind: a search icon, a click listener, and a heading made of a grey prefix
 * string followed by the lowercased category name styled against the current query through
 * SpannableUtils. The list and the query are fixed by the constructor, and a null list simply
 * yields no rows.
 */
package com.obvevel.commerce.ui.search.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.searchsuggestion.newSearchSuggestion.CategorySuggest;
import com.obvevel.commerce.databinding.SearchSuggestionItemBinding;
import com.obvevel.commerce.ui.search.listeners.ItemClickListener;
import com.obvevel.commerce.utils.SpannableUtils;

import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CategorySuggestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Nullable
    public final List<CategorySuggest> categories;

    @NotNull
    public ItemClickListener searchListener;

    @NotNull
    public String searchQuery;

    public CategorySuggestAdapter(@Nullable List<CategorySuggest> categories, @NotNull String searchQuery, @NotNull ItemClickListener searchListener) {
        this.categories = categories;
        this.searchQuery = searchQuery;
        this.searchListener = searchListener;
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {

        ConstraintLayout itemView = SearchSuggestionItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent).rootView;

        return new CategorySuggestAdapter$CategoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // Re-binds the holder's view each time instead of caching a binding in the holder, so
        // every field below is set afresh on recycled rows.
        SearchSuggestionItemBinding searchSuggestionItemBinding = SearchSuggestionItemBinding.bind(holder.itemView);

        // Stays empty when the list, the entry at this position or its name is null; the heading
        // is still built in that case.
        String categoryText = "";
        Drawable iconDrawable = ContextCompat.getDrawable(searchSuggestionItemBinding.rootView.getContext(), R.drawable.ic_search);
        searchSuggestionItemBinding.imageIcon.setImageDrawable(iconDrawable);
        searchSuggestionItemBinding.rootView.setOnClickListener(new com.payu.ui.model.adapters.a(holder, CategorySuggestAdapter.this, 28));

        if (this.categories != null) {
             CategorySuggest categories = this.categories.get(position);
            if (categories != null) {
                String categoryName = categories.getCategoryName();

                if (categoryName != null) {
                    // Locale.ROOT makes the case mapping independent of the device language; for
                    // example "Shoes" becomes "shoes", and "I" becomes "i" even on a
                    // Turkish-locale device.
                    categoryText = categoryName.toLowerCase(Locale.ROOT);
                }
            }
        }


        TextView searchResultHeading = searchSuggestionItemBinding.searchResultHeading;
        Context context = holder.itemView.getContext();

        // "All Category" prefix followed by the category name with the query highlighted
        searchResultHeading.setText(SpannableUtils.applyColorAndStyle(new SpannableString(context.getString(R.string.all_Category)),
                ContextCompat.getColor(searchSuggestionItemBinding.rootView.getContext(), R.color.grey60), 1).append(SpannableUtils.highlightMatch(categoryText, this.searchQuery,
                ContextCompat.getColor(searchSuggestionItemBinding.rootView.getContext(), R.color.grey60),
                ContextCompat.getColor(searchSuggestionItemBinding.rootView.getContext(), R.color.grey120)))
        );
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is never asked for a position.
        int size = categories != null ? categories.size() : 0;
        return size;
    }
}
