/*
 * Plain holder for a seller suggestion row, whose root must be a ConstraintLayout.
 */
package com.obvevel.commerce.ui.search.adapters;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class SellerSuggestViewHolder extends RecyclerView.ViewHolder{
    public SellerSuggestViewHolder(ConstraintLayout root) {
        super(root);
    }
}
