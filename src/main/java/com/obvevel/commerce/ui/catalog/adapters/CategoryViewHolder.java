/*
 * Wraps a category row's ConstraintLayout root as a RecyclerView holder, adding no state of its
 * own.
 */
package com.obvevel.commerce.ui.catalog.adapters;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {

    public CategoryViewHolder(ConstraintLayout itemView) {
        super(itemView);
    }
}
