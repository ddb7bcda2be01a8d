/*
 * Wraps a layout whose only referenced view is its CoordinatorLayout root, which getRoot returns
 * for attaching to a parent.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class CoordinatorBinding implements ViewBinding {
    @NonNull public final CoordinatorLayout root;

    public CoordinatorBinding(@NonNull CoordinatorLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
