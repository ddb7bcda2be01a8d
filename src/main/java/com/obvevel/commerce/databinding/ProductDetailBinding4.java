/*
 * Holds references to a product detail layout rooted in a NestedScrollView. It has a title and
 * price text, an action button, two inner ConstraintLayouts, a RecyclerView, and a nested
 * CommissionListBinding for an included list section. A ConstraintLayout Group, detailGroup, is
 * also bound. Views are supplied to the constructor, and getRoot returns the scroll view rather
 * than contentLayout.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ProductDetailBinding4 implements ViewBinding {
    @NonNull public final NestedScrollView scrollView;

    /**
     * A ConstraintLayout Group sets visibility on the views it references. Changing detailGroup's
     * visibility therefore affects all of those views together, and can override visibility set on
     * them one by one.
     */
    @NonNull public final Group detailGroup;

    @NonNull public final MaterialButton actionButton;

    @NonNull public final MaterialTextView titleText;

    @NonNull public final ConstraintLayout contentLayout;

    @NonNull public final RecyclerView recyclerView;

    /**
     * listItemBinding is a separate binding with its own root inside this layout. Widgets of the
     * included section are reached through it.
     */
    @NonNull public final CommissionListBinding listItemBinding;

    @NonNull public final ConstraintLayout firstLayout;

    @NonNull public final ConstraintLayout secondLayout;

    @NonNull public final MaterialTextView priceText;

    public ProductDetailBinding4(@NonNull NestedScrollView scrollView, @NonNull Group detailGroup,
            @NonNull MaterialButton actionButton, @NonNull MaterialTextView titleText,
            @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView recyclerView,
            @NonNull CommissionListBinding listItemBinding,
            @NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout,
            @NonNull MaterialTextView priceText) {
        this.scrollView = scrollView;
        this.detailGroup = detailGroup;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.listItemBinding = listItemBinding;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.priceText = priceText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return scrollView;
    }

}
