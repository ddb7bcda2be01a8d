/*
 * Binds a verification prompt by finding its button and text under a ConstraintLayout root,
 * failing with a NullPointerException that names the first missing ID. getRoot returns that root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class VerifyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialButton verifyButton;
    @NonNull
    public final MaterialTextView verifyText;
    /**
     * When built through bind, this is the same object as rootLayout, so changes made through
     * either field act on one view.
     */
    @NonNull
    public final ConstraintLayout verifyContainer;

    public VerifyBinding(@NonNull ConstraintLayout rootLayout,
                         @NonNull MaterialButton verifyButton,
                         @NonNull MaterialTextView verifyText,
                         @NonNull ConstraintLayout verifyContainer) {
        this.rootLayout = rootLayout;
        this.verifyButton = verifyButton;
        this.verifyText = verifyText;
        this.verifyContainer = verifyContainer;
    }

    @NonNull
    public static VerifyBinding bind(@NonNull View root) {
        // findChildViewById searches only the views below root, so root itself can never be
        // returned by these lookups.
        int id = R.id.btnVerifyNow;
        MaterialButton verifyButton = ViewBindings.findChildViewById(root, id);
        if (verifyButton == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.textVerify;
        MaterialTextView verifyText = ViewBindings.findChildViewById(root, id);
        if (verifyText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        // The root layout is also exposed as the container
        ConstraintLayout layout = (ConstraintLayout) root;
        // Requires root to be a ConstraintLayout; the cast just above throws ClassCastException
        // otherwise.
        return new VerifyBinding(layout, verifyButton, verifyText, layout);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
