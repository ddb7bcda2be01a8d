/*
 * Wraps a single ConstraintLayout with no child view fields, so the binding exposes only the root
 * that getRoot returns.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RootLayoutBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Stores the layout as given; there is no bind or inflate here.
     */
    public RootLayoutBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
