/*
 * Holds a ConstraintLayout root, one RecyclerView and three text views, all given to its
 * constructor. There is no lookup by id, so the caller decides which view each field refers to.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ReorderCartBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialTextView firstTextView;
    @NonNull
    public final MaterialTextView secondTextView;
    @NonNull
    public final MaterialTextView thirdTextView;

    /**
     * The three same-typed text views are told apart only by position, so callers must keep the
     * order they rely on when reading the fields back.
     */
    public ReorderCartBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull MaterialTextView firstTextView, @NonNull MaterialTextView secondTextView,
            @NonNull MaterialTextView thirdTextView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
