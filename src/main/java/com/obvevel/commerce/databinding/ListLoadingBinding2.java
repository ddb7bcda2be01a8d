/*
 * Groups a ConstraintLayout root with a nested ActionBarBinding3, a progress bar, a RecyclerView
 * and a message text, all given to the constructor. No lookups happen here, and getRoot returns
 * the root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ListLoadingBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    
    /**
     * Typed as a nested binding object rather than a View, so its inner views are reached through
     * that object's fields.
     */
    @NonNull
    public final ActionBarBinding3 includedEmptyState;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialTextView txtMessage;

    public ListLoadingBinding2(@NonNull ConstraintLayout root, @NonNull ActionBarBinding3 includedEmptyState, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull MaterialTextView txtMessage) {
        this.rootLayout = root;
        this.includedEmptyState = includedEmptyState;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.txtMessage = txtMessage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
