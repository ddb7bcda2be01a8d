/*
 * Binds an image-upload tile whose FrameLayout root holds an inner ConstraintLayout, the picked
 * image, a delete icon and a plus icon. bind looks up imageViewLayout, ivDelete, ivImage and
 * plusImage in that order under the root. It throws NullPointerException naming the first one
 * absent, or otherwise returns a binding with all four.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;

public final class ImageUploadBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ConstraintLayout imageLayout;

    @NonNull
    public final AppCompatImageView deleteIcon;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatImageView plusIcon;

    /**
     * Three arguments are AppCompatImageView, in the order deleteIcon, image, plusIcon, so the
     * compiler cannot catch them being swapped.
     */
    public ImageUploadBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout imageLayout, @NonNull AppCompatImageView deleteIcon,
            @NonNull AppCompatImageView image, @NonNull AppCompatImageView plusIcon) {
        this.root = rootView;
        this.imageLayout = imageLayout;
        this.deleteIcon = deleteIcon;
        this.image = image;
        this.plusIcon = plusIcon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ImageUploadBinding bind(@NonNull View rootView) {
        // Carries the ID under lookup so the failure path can report it.
        int id;
        missingId: {
            id = R.id.imageViewLayout;
            ConstraintLayout imageViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (imageViewLayout == null) {
                break missingId;
            }

            id = R.id.ivDelete;
            AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.ivImage;
            AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.plusImage;
            AppCompatImageView plusImage = ViewBindings.findChildViewById(rootView, id);
            if (plusImage == null) {
                break missingId;
            }

            // Lookup names map to fields by position: imageViewLayout to imageLayout, ivDelete to
            // deleteIcon, ivImage to image and plusImage to plusIcon; the root must be a
            // FrameLayout.
            return new ImageUploadBinding((FrameLayout) rootView, imageViewLayout, ivDelete, ivImage,
                    plusImage);
        }
        // Example: with ivImage absent but imageViewLayout and ivDelete present, id equals
        // R.id.ivImage here and plusImage is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
