/*
 * Holds a screen's ConstraintLayout root with its toolbar, title, action button, progress bar and
 * list, all supplied to the constructor, which stores them without checks; getRoot returns the
 * root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * This class holds references to the views inside the attached toolbar layout.
 */
public final class ToolbarRecyclerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Set from the constructor parameter named recyclerItems, so the parameter and field names
     * differ.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final MaterialTextView titleText;

    /**
     * Every view after the root has a different type, none of which accepts another, so passing
     * two of them in the wrong order fails to compile.
     */
    public ToolbarRecyclerBinding(@NonNull ConstraintLayout rootLayout,
                                  @NonNull MaterialButton actionButton,
                                  @NonNull ProgressBar progressBar,
                                  @NonNull RecyclerView recyclerItems,
                                  @NonNull MaterialToolbar toolbar,
                                  @NonNull MaterialTextView titleText) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.progressBar = progressBar;
        this.recyclerView = recyclerItems;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
