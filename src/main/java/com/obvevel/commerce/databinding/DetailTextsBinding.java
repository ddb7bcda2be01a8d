/*
 * Holds a ConstraintLayout root and four text views of a small detail layout. The constructor
 * stores views already found by the caller, and getRoot returns the root for attaching. No lookup
 * happens here, so every argument must come from the same inflated tree.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class DetailTextsBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;

    @NonNull public final MaterialTextView textOne;

    @NonNull public final MaterialTextView textTwo;

    @NonNull public final MaterialTextView textThree;

    @NonNull public final MaterialTextView textFour;

    public DetailTextsBinding(@NonNull ConstraintLayout root,
            @NonNull MaterialTextView textOne,
            @NonNull MaterialTextView textTwo,
            @NonNull MaterialTextView textThree,
            @NonNull MaterialTextView textFour) {
        this.root = root;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
