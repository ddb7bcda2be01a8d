/*
 * Pairs a FrameLayout root with a single text view; with no bind method, it relies on a caller to
 * find the text view and pass both to the constructor, and getRoot returns the frame.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class FramedTextBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final MaterialTextView text;

    public FramedTextBinding(@NonNull FrameLayout rootView, @NonNull MaterialTextView text) {
        this.root = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
