/*
 * Collects a colour list item's checked icon, colour image and title from an inflated row whose
 * root is a ConstraintLayout. bind looks up the children in turn and throws with the first missing
 * ID's resource name; otherwise it builds the holder, passing the root twice because the content
 * layout is the root itself.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.obvevel.commerce.R;

/**
 * This class holds references to the views inside the attached list item layout.
 */
public final class ColorItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView checkedIcon;
    @NonNull
    public final ShapeableImageView colorImage;
    /**
     * Refers to the same object as rootLayout; bind fills both from the one root view.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatTextView titleText;

    public ColorItemBinding(@NonNull ConstraintLayout rootLayout,
                            @NonNull AppCompatImageView checkedIcon,
                            @NonNull ShapeableImageView colorImage,
                            @NonNull ConstraintLayout contentLayout,
                            @NonNull AppCompatTextView titleText
    ) {
        this.rootLayout = rootLayout;
        this.checkedIcon = checkedIcon;
        this.colorImage = colorImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ColorItemBinding bind(@NonNull View rootView) {
        // A missing view is reported by its resource name.
        int id;
        // Leaving the block by break skips construction and lands on the error path below, with id
        // naming the lookup that failed.
        missingId: {
            id = R.id.iconChecked;
            AppCompatImageView checkedIcon = ViewBindings.findChildViewById(rootView, id);
            if (checkedIcon == null) {
                break missingId;
            }

            id = R.id.imgColor;
            ShapeableImageView colorImage = ViewBindings.findChildViewById(rootView, id);
            if (colorImage == null) {
                break missingId;
            }

            // No lookup here: the root itself serves as the content layout, so a root that is not
            // a ConstraintLayout fails with a ClassCastException before the title is searched.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.textTitle;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new ColorItemBinding((ConstraintLayout) rootView, checkedIcon, colorImage,
                contentLayout, titleText);
        }
        // Example: if iconChecked is present but imgColor is absent, id still holds R.id.imgColor
        // and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
