/*
 * Binds a ConstraintLayout holding one label. bind finds the label by ID below the given root and
 * throws a NullPointerException naming that ID if it is absent; otherwise it wraps the root and
 * the label.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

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

    @NonNull
    public static SingleTextBinding bind(@NonNull View rootView) {
        MaterialTextView txtLabel = ViewBindings.findChildViewById(rootView, R.id.txtLabel);
        if (txtLabel == null) {
            // The name is resolved only on failure, and the text has the form package:id/txtLabel.
            String missingId = rootView.getResources().getResourceName(R.id.txtLabel);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast after the lookup, so a missing label is reported before a wrong root
        // type would be.
        return new SingleTextBinding((ConstraintLayout) rootView, txtLabel);
    }
}
