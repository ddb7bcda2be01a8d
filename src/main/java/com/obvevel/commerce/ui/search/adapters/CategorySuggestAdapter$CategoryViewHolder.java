/*
 * Holds a search-suggestion row's root ConstraintLayout for CategorySuggestAdapter; all binding
 * happens in the adapter.
 */
package com.obvevel.commerce.ui.search.adapters;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class CategorySuggestAdapter$CategoryViewHolder extends RecyclerView.ViewHolder {

    public CategorySuggestAdapter$CategoryViewHolder(ConstraintLayout view) {
        super(view);
    }

}
