/*
 * Holds typed references to a screen built around a collapsing toolbar and a coordinator layout.
 * It includes two nested bindings for included sub-layouts, headerBinding and footerBinding.
 * Instances are built by passing already-resolved views to the constructor, and getRoot exposes
 * the ConstraintLayout at the top of the tree.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class CollapsingHeaderBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;

    @NonNull public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull public final CoordinatorLayout coordinatorLayout;

    @NonNull public final MaterialCardView cardView;

    @NonNull public final MaterialTextView titleText;

    @NonNull public final MaterialTextView subtitleText;

    @NonNull public final RecyclerView recyclerView;

    @NonNull public final MaterialTextView firstText;

    @NonNull public final MaterialTextView secondText;

    /**
     * headerBinding and footerBinding are separate binding objects. Each has its own root view
     * inside this layout, and their widgets are reached through them rather than through fields
     * here.
     */
    @NonNull public final SearchHeaderBinding headerBinding;

    @NonNull public final SearchToolbarBinding3 footerBinding;

    @NonNull public final MaterialTextView lastText;

    public CollapsingHeaderBinding(@NonNull ConstraintLayout root,
            @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull MaterialCardView cardView,
            @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText,
            @NonNull RecyclerView recyclerView, @NonNull MaterialTextView firstText,
            @NonNull MaterialTextView secondText, @NonNull SearchHeaderBinding headerBinding,
            @NonNull SearchToolbarBinding3 footerBinding, @NonNull MaterialTextView lastText) {
        this.root = root;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.cardView = cardView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.recyclerView = recyclerView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
        this.lastText = lastText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
