/*
 * Groups the close button, scroll view, progress bar and recycler view of a CoordinatorLayout
 * screen behind one object whose getRoot returns that layout. The views come from the caller, as
 * there is no bind or inflate method.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class CoordinatorListBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final AppCompatImageButton btnClose;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;

    public CoordinatorListBinding(@NonNull CoordinatorLayout rootLayout,
                                  @NonNull AppCompatImageButton backButton,
                                  @NonNull NestedScrollView scrollView,
                                  @NonNull ProgressBar progressBar,
                                  @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        // The backButton argument is what the btnClose field holds.
        this.btnClose = backButton;
        this.scrollView = scrollView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
