/*
 * Groups a ConstraintLayout root with a Group, a RecyclerView and two text views, all passed to
 * the constructor in field order; getRoot returns the root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class RecyclerGroupBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    
    /**
     * A ConstraintLayout Group holds no children; it toggles the visibility of the views it
     * references, so hiding it affects all of them together.
     */
    @NonNull
    public final Group groupContent;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialTextView txtFirst;

    @NonNull
    public final MaterialTextView txtSecond;

    /**
     * Every argument is stored as given; txtFirst and txtSecond share a type, so their order at
     * the call site decides which is which.
     */
    public RecyclerGroupBinding(@NonNull ConstraintLayout root, @NonNull Group groupContent, @NonNull RecyclerView recyclerView, @NonNull MaterialTextView txtFirst, @NonNull MaterialTextView txtSecond) {
        this.rootLayout = root;
        this.groupContent = groupContent;
        this.recyclerView = recyclerView;
        this.txtFirst = txtFirst;
        this.txtSecond = txtSecond;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
