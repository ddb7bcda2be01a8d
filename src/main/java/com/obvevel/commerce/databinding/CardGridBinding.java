package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * This class holds references to the views inside the attached grid layout.
 */
public final class CardGridBinding implements ViewBinding {
    /**
     * The constructor stores the given views as they are; it performs no lookup and no null check
     * of its own.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialCardView cardOne;
    @NonNull
    public final MaterialCardView cardTwo;
    @NonNull
    public final MaterialCardView cardThree;
    @NonNull
    public final MaterialCardView cardFour;
    @NonNull
    public final MaterialCardView cardFive;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final AppCompatImageView iconOne;
    @NonNull
    public final AppCompatImageView iconTwo;
    @NonNull
    public final AppCompatImageView iconThree;
    @NonNull
    public final AppCompatImageView iconFour;
    @NonNull
    public final AppCompatImageView iconFive;
    @NonNull
    public final MaterialTextView labelOne;
    @NonNull
    public final MaterialTextView labelTwo;
    @NonNull
    public final MaterialTextView labelThree;
    @NonNull
    public final AppCompatImageView iconSix;
    @NonNull
    public final AppCompatImageView iconSeven;
    @NonNull
    public final AppCompatImageView iconEight;
    @NonNull
    public final AppCompatImageView iconNine;

    /**
     * Same-typed parameters are matched only by position, so swapping two cards, icons or labels
     * compiles but binds the wrong views. The order is not purely numeric: iconSix to iconNine
     * come after the three labels, not after iconFive.
     */
    public CardGridBinding(@NonNull ConstraintLayout rootLayout,
                           @NonNull MaterialCardView cardOne,
                           @NonNull MaterialCardView cardTwo,
                           @NonNull MaterialCardView cardThree,
                           @NonNull MaterialCardView cardFour,
                           @NonNull MaterialCardView cardFive,
                           @NonNull MaterialTextView titleText,
                           @NonNull AppCompatImageView iconOne,
                           @NonNull AppCompatImageView iconTwo,
                           @NonNull AppCompatImageView iconThree,
                           @NonNull AppCompatImageView iconFour,
                           @NonNull AppCompatImageView iconFive,
                           @NonNull MaterialTextView labelOne,
                           @NonNull MaterialTextView labelTwo,
                           @NonNull MaterialTextView labelThree,
                           @NonNull AppCompatImageView iconSix,
                           @NonNull AppCompatImageView iconSeven,
                           @NonNull AppCompatImageView iconEight,
                           @NonNull AppCompatImageView iconNine
    ) {
        this.rootLayout = rootLayout;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.cardFour = cardFour;
        this.cardFive = cardFive;
        this.titleText = titleText;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.iconSix = iconSix;
        this.iconSeven = iconSeven;
        this.iconEight = iconEight;
        this.iconNine = iconNine;
    }

    /**
     * getRootLayout and getRoot return the same view. getRootLayout keeps the ConstraintLayout
     * type, while getRoot widens it to View.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
