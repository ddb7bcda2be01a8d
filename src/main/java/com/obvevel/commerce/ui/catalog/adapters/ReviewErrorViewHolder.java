/*
 * Holds only a row's root ConstraintLayout; ReviewErrorAdapter reaches the row's views by
 * rebinding itemView on each bind.
 */
package com.obvevel.commerce.ui.catalog.adapters;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class ReviewErrorViewHolder extends RecyclerView.ViewHolder {
    public ReviewErrorViewHolder(@NotNull ConstraintLayout rootView) {
        super(rootView);
    }
}
