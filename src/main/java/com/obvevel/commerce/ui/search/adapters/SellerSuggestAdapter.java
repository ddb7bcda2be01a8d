/*
 * Lists seller search suggestions, one row per entry of sellerSuggests, with no header. Each bind
 * sets the search icon and installs a click listener that carries the bound position. It then
 * shows the seller name lowercased, with the part that matches searchQuery highlighted. Rows are
 * inflated from the shared search suggestion layout and held by SellerSuggestViewHolder.
 */
package com.obvevel.commerce.ui.search.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.payu.ui.view.fragments.AdapterRowClickListener;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.searchsuggestion.newSearchSuggestion.SellerSuggest;
import com.obvevel.commerce.databinding.SearchSuggestionItemBinding;
import com.obvevel.commerce.ui.search.listeners.ItemClickListener;
import com.obvevel.commerce.utils.SpannableUtils;

import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SellerSuggestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Nullable
    public final List<SellerSuggest> sellerSuggests;
    /**
     * Mutable, so rows bound after it changes use the new query.
     */
    @NotNull
    public String searchQuery;
    @NotNull
    public ItemClickListener listener;

    /**
     * Constructs the SellerSuggestAdapter with the provided data, search query, and item click listener.
     *
     * @param SellerSuggests  A list of SellerSuggest objects to be displayed in the RecyclerView.
     * @param searchQuery     The search query string for highlighting matching text in seller names.
     * @param listener        The listener for handling item click events on seller suggestions.
     */
    public SellerSuggestAdapter(@Nullable List<SellerSuggest> SellerSuggests, @NotNull String searchQuery, @NotNull ItemClickListener listener) {
        this.sellerSuggests = SellerSuggests;
        this.searchQuery = searchQuery;
        this.listener = listener;

    }


    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, final int position) {
        SearchSuggestionItemBinding searchSuggestionItemBinding = SearchSuggestionItemBinding.bind(holder.itemView);
        searchSuggestionItemBinding.imageIcon.setImageDrawable(ContextCompat.getDrawable(searchSuggestionItemBinding.rootView.getContext(), R.drawable.ic_search));
        // Rebuilt on every bind, so the listener carries the position this holder was last bound
        // at; the adapter and the holder are passed along too.
        searchSuggestionItemBinding.rootView.setOnClickListener(new AdapterRowClickListener(this, position, holder, 5));

        String sellerName;
        // A null list, entry or name gives an empty heading. Names are lowercased with
        // Locale.ROOT, so "City Traders" shows as "city traders" whatever the device language.
        if (sellerSuggests != null) {
            SellerSuggest sellerSuggest = sellerSuggests.get(position);
            String name;
            if (sellerSuggest != null) {
                name = sellerSuggest.getSellerName();
            } else {
                name = null;
            }

            String lowerCaseName;
            if (name != null) {
                lowerCaseName = name.toLowerCase(Locale.ROOT);
            } else {
                lowerCaseName = "";
            }
            sellerName = lowerCaseName;
        } else {
            sellerName = "";
        }

        TextView searchResultHeading = searchSuggestionItemBinding.searchResultHeading;
        String searchQuery = this.searchQuery;
        int color1 = ContextCompat.getColor(searchSuggestionItemBinding.rootView.getContext(), R.color.grey60);
        int color2 = ContextCompat.getColor(searchSuggestionItemBinding.rootView.getContext(), R.color.grey120);
        // searchQuery is passed as stored, not lowercased; how it is matched against the
        // lowercased name is left to highlightMatch.
        searchResultHeading.setText(SpannableUtils.highlightMatch(sellerName, searchQuery, color1, color2));

    }


    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // All rows share one layout, so viewType is ignored.
        SearchSuggestionItemBinding binding = SearchSuggestionItemBinding.inflate(inflater, parent);

        return new SellerSuggestViewHolder(binding.rootView);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows, and unlike the category and saved-search lists there is no
        // header offset.
        return sellerSuggests != null ? sellerSuggests.size() : 0;
    }

}
