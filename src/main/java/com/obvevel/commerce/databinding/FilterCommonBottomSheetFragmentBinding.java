/*
 * Holds a ConstraintLayout root with an image and a RecyclerView, giving the sheet direct typed
 * access to its list and image.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FilterCommonBottomSheetFragmentBinding implements ViewBinding {

    @NonNull public final ConstraintLayout root;
    @NonNull public final AppCompatImageView image;
    @NonNull public final RecyclerView list;

    /**
     * Stores the three views as passed; root is also what getRoot returns.
     */
    public FilterCommonBottomSheetFragmentBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatImageView image,
            @NonNull RecyclerView list
    ) {
        this.root = root;
        this.image = image;
        this.list = list;
    }

    /**
     * Returns root typed as View, as ViewBinding requires.
     */
    @Override @NonNull public View getRoot() { return root; }
}
