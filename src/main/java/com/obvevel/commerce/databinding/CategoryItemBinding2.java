/*
 * Wraps a list row with a ConstraintLayout root and exposes its category image and title text.
 * bind looks up imgCategoryPic, imgForward and txtTitle in that order under the given root. It
 * stops at the first one missing and throws with that view's resource name; otherwise it builds
 * the binding from the root and the found image and title.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class CategoryItemBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ShapeableImageView categoryImage;

    @NonNull
    public final MaterialTextView title;

    public CategoryItemBinding2(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView categoryImage, @NonNull MaterialTextView title) {
        this.root = rootView;
        this.categoryImage = categoryImage;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static CategoryItemBinding2 bind(@NonNull View rootView) {
        // Set before each lookup so the code after the labeled block knows which ID failed.
        int id;
        missingId: {
            id = R.id.imgCategoryPic;
            ShapeableImageView imgCategoryPic = ViewBindings.findChildViewById(rootView, id);
            if (imgCategoryPic == null) {
                break missingId;
            }

            id = R.id.imgForward;
            // A missing imgForward also aborts bind, so the layout must keep this ID.
            AppCompatImageView imgForward = ViewBindings.findChildViewById(rootView, id);
            if (imgForward == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The root cast requires a ConstraintLayout, and the view found as txtTitle becomes
            // the title field.
            return new CategoryItemBinding2((ConstraintLayout) rootView, imgCategoryPic, txtTitle);
        }
        // Example: if txtTitle is missing, id still equals R.id.txtTitle here, and the message
        // ends with that ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
