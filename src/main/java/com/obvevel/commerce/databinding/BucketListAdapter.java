/*
 * Implements ViewBinding for a screen with a CoordinatorLayout root, a Toolbar and two nested
 * bindings, so callers reach each part through one object set up once in the constructor.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class BucketListAdapter implements ViewBinding {

    @NonNull public final CoordinatorLayout rootView;
    @NonNull public final BottomNavBinding appBar;
    @NonNull public final Toolbar toolbar;
    @NonNull public final ListItemBinding contentLayout;

    /**
     * Parameter order differs from field order: contentLayout comes third and toolbar fourth.
     */
    public BucketListAdapter(@NonNull CoordinatorLayout rootView,
                        @NonNull BottomNavBinding appBar,
                        @NonNull ListItemBinding contentLayout,
                        @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
