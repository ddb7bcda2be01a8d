/*
 * Bundles a ConstraintLayout root with an icon, a title, a RecyclerView and a nested
 * FilterSheetBinding header. Callers set up the list and reach the header's own views through this
 * one object.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class CategoryListBinding implements ViewBinding {

    @NonNull public final ConstraintLayout root;
    @NonNull public final AppCompatImageView icon;
    /**
     * A nested binding rather than a view; reach its views through its own fields.
     */
    @NonNull public final FilterSheetBinding header;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final MaterialTextView title;

    public CategoryListBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatImageView icon,
            @NonNull FilterSheetBinding header,
            @NonNull RecyclerView recyclerView,
            @NonNull MaterialTextView title
    ) {
        this.root = root;
        this.icon = icon;
        this.header = header;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    /**
     * Returns root, not the header's root or the RecyclerView.
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
