/*
 * Lists product search suggestions, one row per entry of productSuggests, with no header. Each
 * bind lowercases the product name and highlights the part that matches searchQuery. It fills a
 * subtitle from the suggestion's inX value or, when that is empty, from its category name. It also
 * installs a click listener that carries the bound position. Rows are inflated from the search
 * suggestion layout and held by ProductSuggestViewHolder.
 */
package com.obvevel.commerce.ui.search.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.searchsuggestion.newSearchSuggestion.ProductSuggest;
import com.obvevel.commerce.databinding.SearchSuggestionItemBinding;
import com.obvevel.commerce.ui.filter.ui.adaptor.ClickActionListener;
import com.obvevel.commerce.ui.search.listeners.ItemClickListener;
import com.obvevel.commerce.utils.SpannableUtils;

import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProductSuggestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Nullable
    public final List<ProductSuggest> productSuggests;
    /**
     * Not final, so it can be reassigned. Rows bound after a change use the new query, and rows
     * already on screen keep the old highlight until they are rebound.
     */
    @NotNull
    public String searchQuery;
    @NotNull
    public ItemClickListener listener;

    /**
     * Constructs the ProductSuggestAdapter with the provided data, search query, and item click listener.
     *
     * @param productSuggests A nullable list of ProductSuggest objects to be displayed in the RecyclerView.
     * @param searchQuery     The search query string for highlighting matching text in product names.
     * @param listener        The listener for handling item click events on product suggestions.
     */
    public ProductSuggestAdapter(@Nullable List<ProductSuggest> productSuggests, @NotNull String searchQuery, @NotNull ItemClickListener listener) {
        this.productSuggests = productSuggests;
        this.searchQuery = searchQuery;
        this.listener = listener;

    }


    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, final int position) {
        SearchSuggestionItemBinding searchSuggestionItemBinding = SearchSuggestionItemBinding.bind(holder.itemView);
        searchSuggestionItemBinding.imageIcon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_search));
        // The listener is rebuilt on every bind, so it always carries the position this holder was
        // last bound at. A holder reused for another row gets a fresh listener.
        searchSuggestionItemBinding.rootView.setOnClickListener(new ClickActionListener(this, position, holder));

        String productName;
        // The name is lowercased with Locale.ROOT, so "Blue Shirt" becomes "blue shirt" whatever
        // the device language. A null list, entry or name gives an empty string.
        if (productSuggests != null) {
            ProductSuggest productSuggest = productSuggests.get(position);
            String name;
            if (productSuggest != null) {
                name = productSuggest.getProductName();
            } else {
                name = null;
            }

            String lowerCaseName;
            if (name != null) {
                lowerCaseName = name.toLowerCase(Locale.ROOT);
            } else {
                lowerCaseName = "";
            }
            productName = lowerCaseName;
        } else {
            productName = "";
        }

        String inValue;
        if (productSuggests != null) {
            ProductSuggest productSuggest = productSuggests.get(position);
            inValue = productSuggest != null ? productSuggest.getInX() : null;
        } else {
            inValue = null;
        }
        // inValue can only be non-empty when productSuggests is non-null, which is why the lookup
        // below needs no null check on the list.
        if (inValue != null && inValue.length() != 0) {
            String inX = null;
            ProductSuggest productSuggest = productSuggests.get(position);
            if (productSuggest != null) {
                String value = productSuggest.getInX();
                if (value != null) {
                    inX = value.toLowerCase(Locale.ROOT);
                }
            }
            // The lowercased inX is formatted into in_formatted; for inX "Men" the argument is
            // "men".
            searchSuggestionItemBinding.productCategory.setText(searchSuggestionItemBinding.rootView.getContext().getString(R.string.in_formatted, inX));
        } else {
            // Reached when inX is null or empty. A missing category name is passed to the format
            // string as null.
            String categoryName = null;
            if (productSuggests != null) {
                ProductSuggest productSuggest = productSuggests.get(position);
                if (productSuggest != null) {
                    String value = productSuggest.getCategoryName();
                    if (value != null) {
                        categoryName = value.toLowerCase(Locale.ROOT);
                    }
                }
            }
            searchSuggestionItemBinding.productCategory.setText(searchSuggestionItemBinding.rootView.getContext().getString(R.string.in_formatted, categoryName));
        }

        TextView searchResultHeading = searchSuggestionItemBinding.searchResultHeading;
        String searchQuery = this.searchQuery;
        int color1 = ContextCompat.getColor(searchSuggestionItemBinding.rootView.getContext(), R.color.grey60);
        int color2 = ContextCompat.getColor(searchSuggestionItemBinding.rootView.getContext(), R.color.grey120);
        // The name is lowercased here, but searchQuery is passed as stored; how the two are
        // compared is up to highlightMatch.
        searchResultHeading.setText(SpannableUtils.highlightMatch(productName, searchQuery, color1, color2));

    }


    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Wraps the inflated root in ProductSuggestViewHolder. viewType is ignored because all
        // rows are alike.
        SearchSuggestionItemBinding binding = SearchSuggestionItemBinding.inflate(inflater, parent);

        return new ProductSuggestViewHolder(binding.rootView);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return productSuggests != null ? productSuggests.size() : 0;
    }

}
