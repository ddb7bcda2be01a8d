/*
 * Wraps a seller-city row's root ConstraintLayout for SellerCityAdapter; the adapter does all
 * binding through SellerCityItemBinding.
 */
package com.obvevel.commerce.ui.search.adapters;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class SellerCityAdapter$SellerCityViewHolder extends RecyclerView.ViewHolder {
    public SellerCityAdapter$SellerCityViewHolder(ConstraintLayout view) {
        super(view);
    }
}
