/*
 * Holds a commission card view with no state of its own, so each bind rebuilds the binding from
 * itemView.
 */
package com.obvevel.commerce.ui.catalog.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public final class CommissionViewHolder extends RecyclerView.ViewHolder {
    public CommissionViewHolder(MaterialCardView itemView) {
        super(itemView);
    }
}
