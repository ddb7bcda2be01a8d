package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.view.QuantitySelectView;

/**
 * Views for one cart row: a quantity selector plus price, original price, discount and stock
 * texts.
 */
public final class CartItemBinding3 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final QuantitySelectView quantitySelect;
    @NonNull
    public final MaterialTextView priceText;
    @NonNull
    public final MaterialTextView originalPriceText;
    @NonNull
    public final MaterialTextView discountText;
    @NonNull
    public final MaterialTextView stockText;

    /**
     * The four MaterialTextView arguments must come in field order. Swapping priceText and
     * originalPriceText compiles and shows each price in the other's view.
     */
    public CartItemBinding3(
            @NonNull ConstraintLayout rootView,
            @NonNull QuantitySelectView quantitySelect,
            @NonNull MaterialTextView priceText,
            @NonNull MaterialTextView originalPriceText,
            @NonNull MaterialTextView discountText,
            @NonNull MaterialTextView stockText
    ) {
        this.rootView = rootView;
        this.quantitySelect = quantitySelect;
        this.priceText = priceText;
        this.originalPriceText = originalPriceText;
        this.discountText = discountText;
        this.stockText = stockText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
