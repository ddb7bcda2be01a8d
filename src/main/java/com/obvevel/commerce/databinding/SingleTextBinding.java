package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * One label under a ConstraintLayout root, both set once in the constructor and declared non-null.
 */
public final class SingleTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    
    @NonNull
    public final MaterialTextView txtLabel;

    public SingleTextBinding(@NonNull ConstraintLayout root, @NonNull MaterialTextView txtLabel) {
        this.rootLayout = root;
        this.txtLabel = txtLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
