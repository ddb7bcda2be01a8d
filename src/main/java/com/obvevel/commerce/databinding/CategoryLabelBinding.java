/*
 * Binds a small label row: a ConstraintLayout root holding a category image and a label text. bind
 * checks imgCategory first and txtLabel second under the given root. It either returns a binding
 * holding both or throws NullPointerException naming the first ID it could not find.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class CategoryLabelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ShapeableImageView categoryImage;

    @NonNull
    public final MaterialTextView label;

    public CategoryLabelBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView categoryImage, @NonNull MaterialTextView label) {
        this.root = rootView;
        this.categoryImage = categoryImage;
        this.label = label;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static CategoryLabelBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up; its last value before a break identifies the missing view.
        int id;
        missingId: {
            id = R.id.imgCategory;
            ShapeableImageView imgCategory = ViewBindings.findChildViewById(rootView, id);
            if (imgCategory == null) {
                break missingId;
            }

            id = R.id.txtLabel;
            MaterialTextView txtLabel = ViewBindings.findChildViewById(rootView, id);
            if (txtLabel == null) {
                break missingId;
            }

            // imgCategory becomes the categoryImage field and txtLabel the label field; a root
            // that is not a ConstraintLayout fails the cast.
            return new CategoryLabelBinding((ConstraintLayout) rootView, imgCategory, txtLabel);
        }
        // The label missingId and this local variable share a name without conflict, because Java
        // keeps statement labels apart from variables.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
