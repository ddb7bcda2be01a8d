/*
 * Holds a ConstraintLayout root, two cards and two image views passed in by the caller. There is
 * no inflate or bind, so whoever constructs it must already have found these views.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class FragmentMyRatecardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final MaterialCardView firstCardView;
    @NonNull
    public final AppCompatImageView firstImageView;
    @NonNull
    public final AppCompatImageView secondImageView;
    @NonNull
    public final MaterialCardView secondCardView;

    /**
     * Arguments are stored by position with no checks. The two image views sit between the two
     * cards, so swapping same-typed arguments compiles without notice.
     */
    public FragmentMyRatecardBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView firstCardView, @NonNull AppCompatImageView firstImageView,
            @NonNull AppCompatImageView secondImageView, @NonNull MaterialCardView secondCardView) {
        this.rootView = rootView;
        this.firstCardView = firstCardView;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.secondCardView = secondCardView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
