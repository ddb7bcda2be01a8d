/*
 * Holds the views of a row, a ShapeableImageView avatar and a name text, under a ConstraintLayout
 * root. Each is a final field set once in the constructor, so callers get typed access without
 * lookups.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class AvatarRowBinding implements ViewBinding {

    @NonNull public final ConstraintLayout rootView;
    @NonNull public final ShapeableImageView avatar;
    @NonNull public final AppCompatTextView nameText;

    public AvatarRowBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView avatar,
            @NonNull AppCompatTextView nameText
    ) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.nameText = nameText;
    }

    /**
     * Returns the ConstraintLayout passed in, so ViewBinding callers get the same view that the
     * fields sit under.
     */
    @Override @NonNull
    public View getRoot() { return rootView; }
}
