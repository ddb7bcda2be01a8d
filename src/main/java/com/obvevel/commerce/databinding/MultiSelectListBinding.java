/*
 * Holds the views of a list screen: a CoordinatorLayout root, an app bar, a
 * SolvMultiSelectThumbnailView, a floating add button, a FilterAndSortingFeature, a RecyclerView,
 * a SwipeRefreshLayout and three nested bindings for included layouts. It only stores the
 * references it is given and does no inflation or lookup of its own; getRoot returns the
 * CoordinatorLayout.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obvevel.commerce.view.FilterAndSortingFeature;
import com.obvevel.commerce.view.multiselectionthumbnail.SolvMultiSelectThumbnailView;

public final class MultiSelectListBinding implements ViewBinding {

    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final SolvMultiSelectThumbnailView thumbnailView;

    @NonNull
    public final FloatingActionButton addButton;

    @NonNull
    public final FilterAndSortingFeature filterFeature;

    /**
     * Nested binding of type ShareButtonBinding, held under the name filterBar; its views are
     * reached through this object.
     */
    @NonNull
    public final ShareButtonBinding filterBar;

    @NonNull
    public final EmptySearchBinding emptyState;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * A SwipeRefreshLayout starts a refresh only through a listener set by its owner; this class
     * sets none.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final VerifyBinding progressState;

    /**
     * Parameters map one to one, in order, onto the fields; the three nested bindings are distinct
     * types, so unlike same-typed views they cannot be swapped without a compile error.
     */
    public MultiSelectListBinding(@NonNull CoordinatorLayout root,
                                   @NonNull AppBarLayout appBarLayout,
                                   @NonNull SolvMultiSelectThumbnailView multiSelectView,
                                   @NonNull FloatingActionButton addFab,
                                   @NonNull FilterAndSortingFeature filterSort,
                                   @NonNull ShareButtonBinding filterBarBinding,
                                   @NonNull EmptySearchBinding emptySearchBinding,
                                   @NonNull RecyclerView recyclerMain,
                                   @NonNull SwipeRefreshLayout swipeLayout,
                                   @NonNull VerifyBinding progressBinding) {
        this.rootLayout = root;
        this.appBar = appBarLayout;
        this.thumbnailView = multiSelectView;
        this.addButton = addFab;
        this.filterFeature = filterSort;
        this.filterBar = filterBarBinding;
        this.emptyState = emptySearchBinding;
        this.recyclerView = recyclerMain;
        this.swipeRefresh = swipeLayout;
        this.progressState = progressBinding;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

}
