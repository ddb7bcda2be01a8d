/*
 * Plain holder for a product suggestion row, whose root must be a ConstraintLayout.
 */
package com.obvevel.commerce.ui.search.adapters;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ProductSuggestViewHolder extends RecyclerView.ViewHolder{
    public ProductSuggestViewHolder(ConstraintLayout root) {
        super(root);
    }
}
