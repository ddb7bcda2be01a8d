/*
 * Holds references to a FrameLayout-rooted list screen: an action button, an inner content frame,
 * a RecyclerView and an empty-state text. The constructor stores the views it is given without
 * checks. getRoot returns the outer FrameLayout, which is a different object from contentFrame.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FrameListBinding implements ViewBinding {
    @NonNull public final FrameLayout root;

    @NonNull public final MaterialButton actionButton;

    /**
     * A second FrameLayout inside root. Code that needs the top of the tree should use getRoot,
     * not this field.
     */
    @NonNull public final FrameLayout contentFrame;

    @NonNull public final RecyclerView recyclerView;

    @NonNull public final MaterialTextView emptyText;

    public FrameListBinding(@NonNull FrameLayout root, @NonNull MaterialButton actionButton,
            @NonNull FrameLayout contentFrame, @NonNull RecyclerView recyclerView,
            @NonNull MaterialTextView emptyText) {
        this.root = root;
        this.actionButton = actionButton;
        this.contentFrame = contentFrame;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
