/*
 * Gathers the views of a card under a ConstraintLayout root: a QuantitySelectView and four
 * MaterialTextView labels. Callers reach each view through a final field, and getRoot hands back
 * rootCard for attaching the card.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.view.QuantitySelectView;

public final class CartItemBinding3 implements ViewBinding {
    /**
     * Returned by getRoot as the binding's root view.
     */
    @NonNull
    public final ConstraintLayout rootCard;

    @NonNull
    public final QuantitySelectView quantitySelect;
    @NonNull
    public final MaterialTextView priceSetText;
    @NonNull
    public final MaterialTextView priceWithValueText;
    @NonNull
    public final MaterialTextView orderQuantityText;
    @NonNull
    public final MaterialTextView numberOfSetsText;

    /**
     * The four MaterialTextView arguments must come in field order. Swapping priceSetText and
     * priceWithValueText compiles and shows each price in the other's view.
     */
    public CartItemBinding3(
            @NonNull ConstraintLayout rootCard,
            @NonNull QuantitySelectView quantitySelect,
            @NonNull MaterialTextView priceSetText,
            @NonNull MaterialTextView priceWithValueText,
            @NonNull MaterialTextView orderQuantityText,
            @NonNull MaterialTextView numberOfSetsText
    ) {
        // Each argument is stored as given; nothing checks that the views are children of
        // rootCard.
        this.rootCard = rootCard;
        this.quantitySelect = quantitySelect;
        this.priceSetText = priceSetText;
        this.priceWithValueText = priceWithValueText;
        this.orderQuantityText = orderQuantityText;
        this.numberOfSetsText = numberOfSetsText;
    }

    /**
     * Returns rootCard, the constructor's first argument, rather than any of the child views.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootCard;
    }
}
