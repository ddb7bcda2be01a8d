package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * This class exposes the inflated layout as a {@link FrameLayout}.
 */
public final class FrameRootBinding implements ViewBinding {
    /**
     * This is the only view held. getRoot returns it unchanged, typed as View.
     */
    @NonNull
    public final FrameLayout root;

    public FrameRootBinding(@NonNull FrameLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
