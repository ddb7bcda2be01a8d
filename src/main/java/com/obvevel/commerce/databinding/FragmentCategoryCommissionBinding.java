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

/**
 * The views of fragment_category_commission that the category rate card reads. The fragment looks
 * each one up and hands them in, in this order.
 */
public final class FragmentCategoryCommissionBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView scrollView;
    /** The additional-commission details. */
    @NonNull
    public final Group detailGroup;
    /** Accepts the rate card terms. */
    @NonNull
    public final MaterialButton actionButton;
    /** The GST note under the rates. */
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final ConstraintLayout contentLayout;
    /** The category rates. */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CommissionListBinding listItemBinding;
    /** The hints above the rates, which a sub-category screen leaves out. */
    @NonNull
    public final ConstraintLayout firstLayout;
    /** The seller's acceptance of the terms. */
    @NonNull
    public final ConstraintLayout secondLayout;
    /** The terms message with its link. */
    @NonNull
    public final MaterialTextView priceText;

    public FragmentCategoryCommissionBinding(@NonNull NestedScrollView scrollView, @NonNull Group detailGroup,
            @NonNull MaterialButton actionButton, @NonNull MaterialTextView titleText,
            @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView recyclerView,
            @NonNull CommissionListBinding listItemBinding, @NonNull ConstraintLayout firstLayout,
            @NonNull ConstraintLayout secondLayout, @NonNull MaterialTextView priceText) {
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
    public View getRoot() {
        return scrollView;
    }
}
