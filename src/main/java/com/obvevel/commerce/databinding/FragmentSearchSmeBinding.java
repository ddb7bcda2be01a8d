package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the SME search screen: a nested no-result binding, a progress bar and the results list.
 */
public final class FragmentSearchSmeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * noResult is a binding of a nested layout. Show or hide the empty state through its
     * getRoot(), not through a view field here.
     */
    @NonNull
    public final NoResultBinding noResult;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentSearchSmeBinding(@NonNull ConstraintLayout rootView, @NonNull NoResultBinding noResult,
            @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.noResult = noResult;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
