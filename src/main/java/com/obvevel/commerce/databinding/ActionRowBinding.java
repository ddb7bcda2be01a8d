/*
 * Holds typed references to one row layout: a ConstraintLayout root containing a MaterialButton,
 * an AppCompatImageButton and a MaterialTextView, with getRoot returning the root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ActionRowBinding implements ViewBinding {
    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final AppCompatImageButton imageButton;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView labelText;

    /**
     * Stores the four views exactly as passed. Nothing here checks that they are children of
     * rootView, so whoever builds the binding must pass views from that same root.
     */
    public ActionRowBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton actionButton, @NonNull AppCompatImageButton imageButton, @NonNull MaterialTextView labelText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.imageButton = imageButton;
        this.labelText = labelText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
