/*
 * Binds an existing badge view, whose root must be a FrameLayout, and keeps its text view for
 * callers; getRoot returns that FrameLayout.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class BadgeBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final MaterialTextView badgeText;

    public BadgeBinding(@NonNull FrameLayout rootLayout,
                        @NonNull MaterialTextView badgeText) {
        this.rootLayout = rootLayout;
        this.badgeText = badgeText;
    }

    /**
     * Nothing is inflated here: root must already hold the layout, and the first ID that cannot be
     * found makes bind throw a NullPointerException naming it.
     */
    @NonNull
    public static BadgeBinding bind(@NonNull View root) {
        int id = R.id.badge;
        MaterialTextView badgeText = ViewBindings.findChildViewById(root, id);
        if (badgeText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        // The image view has to exist as well, or bind throws, but the finished binding stores no
        // reference to it.
        id = R.id.image;
        AppCompatImageView image = ViewBindings.findChildViewById(root, id);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        // Throws ClassCastException when root is not a FrameLayout.
        return new BadgeBinding((FrameLayout) root, badgeText);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
