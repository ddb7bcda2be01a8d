/*
 * Holds a dialog's views under a ConstraintLayout root: an action MaterialButton, a close
 * AppCompatImageButton, and title and subtitle texts. Each is exposed as a final field set once in
 * the constructor.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class SuccessDialogFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final AppCompatImageButton closeButton;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final MaterialTextView subtitleText;

    /**
     * titleText and subtitleText share a type, so swapping those two arguments compiles but shows
     * each text in the other view; the two button arguments differ in type.
     */
    public SuccessDialogFragmentBinding(@NonNull ConstraintLayout rootView,
                             @NonNull MaterialButton actionButton,
                             @NonNull AppCompatImageButton closeButton,
                             @NonNull MaterialTextView titleText,
                             @NonNull MaterialTextView subtitleText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override @NonNull
    public View getRoot() {
        return rootView;
    }
}
