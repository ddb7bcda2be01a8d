/*
 * Plain RecyclerView holder for a carousel item whose root view is a MaterialCardView, keeping no
 * extra state.
 */
package com.obvevel.commerce.ui.dashboard.home.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public final class CarouselViewHolder extends RecyclerView.ViewHolder {
    public CarouselViewHolder(final MaterialCardView binding) {
        super(binding);
    }
}
