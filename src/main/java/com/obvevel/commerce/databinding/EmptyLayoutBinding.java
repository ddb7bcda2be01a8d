/*
 * Wraps a single ConstraintLayout with no child references; getRoot hands back that same layout,
 * so the binding only carries the root around as a ViewBinding.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class EmptyLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    
    public EmptyLayoutBinding(@NonNull ConstraintLayout root) {
        this.rootLayout = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
