/*
 * Wraps a thumbnail row's root ConstraintLayout; ThumbnailAdapter reaches the row's views by
 * rebinding itemView on each bind.
 */
package com.obvevel.commerce.ui.catalog.adapters;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {
    public ThumbnailViewHolder(@NotNull ConstraintLayout rootView) {
        super(rootView);
    }
}
