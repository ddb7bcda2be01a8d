/*
 * Holds one already inflated ConstraintLayout and returns that same object from getRoot; nothing
 * in this class inflates, searches or checks views.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * This class exposes the inflated layout as a {@link ConstraintLayout}.
 */
public final class ItemNeedHelpBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;

    public ItemNeedHelpBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @Override
    @NonNull public View getRoot() {
        return root;
    }
}
