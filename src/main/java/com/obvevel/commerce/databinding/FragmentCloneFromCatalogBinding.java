/*
 * Holds a ConstraintLayout root with a progress bar, a list, a message text and a second
 * ConstraintLayout, filled only through the constructor.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class FragmentCloneFromCatalogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout emptyLayout;

    @NonNull
    public final MaterialTextView messageText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerList;

    /**
     * emptyLayout comes last and shares the ConstraintLayout type with rootView, so swapping the
     * two compiles, and getRoot would then return the empty layout.
     */
    public FragmentCloneFromCatalogBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerList, @NonNull MaterialTextView messageText,
            @NonNull ConstraintLayout emptyLayout) {
        this.rootView = rootView;
        this.emptyLayout = emptyLayout;
        this.messageText = messageText;
        this.progressBar = progressBar;
        this.recyclerList = recyclerList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
