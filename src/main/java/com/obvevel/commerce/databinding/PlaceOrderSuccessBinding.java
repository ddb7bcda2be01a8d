package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the order success screen views, including a nested actions binding and a second
 * ConstraintLayout separate from the root.
 */
public final class PlaceOrderSuccessBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * actions is the binding of a nested layout, not a view. Use its fields or its getRoot() to
     * reach or hide that part of the screen.
     */
    @NonNull
    public final ActionsBinding actions;
    @NonNull
    public final MaterialTextView firstTextView;
    @NonNull
    public final AppCompatTextView secondTextView;
    @NonNull
    public final MaterialButton firstButton;
    @NonNull
    public final MaterialButton secondButton;
    @NonNull
    public final AppCompatImageView firstImageView;
    @NonNull
    public final AppCompatImageView secondImageView;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * This is an inner ConstraintLayout, distinct from rootView despite sharing its type, so
     * changes to one do not affect the other.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final MaterialTextView thirdTextView;
    @NonNull
    public final MaterialTextView fourthTextView;

    /**
     * Fourteen arguments with repeated types: three MaterialTextViews, two buttons, two images and
     * two ConstraintLayouts. A misplaced argument compiles and binds the wrong view.
     */
    public PlaceOrderSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull ActionsBinding actions,
            @NonNull MaterialTextView firstTextView, @NonNull AppCompatTextView secondTextView,
            @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton,
            @NonNull AppCompatImageView firstImageView, @NonNull AppCompatImageView secondImageView,
            @NonNull LinearLayout linearLayout, @NonNull MaterialCardView cardView,
            @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout constraintLayout,
            @NonNull MaterialTextView thirdTextView, @NonNull MaterialTextView fourthTextView) {
        this.rootView = rootView;
        this.actions = actions;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.linearLayout = linearLayout;
        this.cardView = cardView;
        this.recyclerView = recyclerView;
        this.constraintLayout = constraintLayout;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
