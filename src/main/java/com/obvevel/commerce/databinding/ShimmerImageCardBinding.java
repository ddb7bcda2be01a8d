/*
 * Holds four views of a card, two MaterialCardViews, a ShapeableImageView and a
 * ShimmerFrameLayout, stored by the constructor; getRoot returns the card passed as root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ShimmerImageCardBinding implements ViewBinding {

    @NonNull
    public final MaterialCardView firstCard;

    @NonNull
    public final MaterialCardView secondCard;

    @NonNull
    public final ShapeableImageView imageView;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * root and innerCard are both MaterialCardView; passing them in the wrong order compiles but
     * makes getRoot return the inner card.
     */
    public ShimmerImageCardBinding(
            @NonNull MaterialCardView root,
            @NonNull MaterialCardView innerCard,
            @NonNull ShapeableImageView imageViewInner,
            @NonNull ShimmerFrameLayout shimmerWrapper
    ) {
        this.firstCard = root;
        this.secondCard = innerCard;
        this.imageView = imageViewInner;
        this.shimmerLayout = shimmerWrapper;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return firstCard;
    }

}
