/*
 * Holds a ConstraintLayout root and three text views passed to the constructor in field order; it
 * performs no lookups, and getRoot returns the layout.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class TripleTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    
    @NonNull
    public final MaterialTextView txtFirst;

    @NonNull
    public final MaterialTextView txtSecond;

    @NonNull
    public final MaterialTextView txtThird;

    /**
     * All three text parameters share one type, so their order at the call site alone decides
     * which view becomes first, second or third.
     */
    public TripleTextBinding(@NonNull ConstraintLayout root, @NonNull MaterialTextView txtFirst, @NonNull MaterialTextView txtSecond, @NonNull MaterialTextView txtThird) {
        this.rootLayout = root;
        this.txtFirst = txtFirst;
        this.txtSecond = txtSecond;
        this.txtThird = txtThird;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
