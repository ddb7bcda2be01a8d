/*
 * Binds a category item row: an image, name and description texts and a tick image beneath a
 * constraint-layout root. bind finds the four children in a fixed order and builds the binding
 * only when every lookup succeeds; otherwise it throws with the first missing ID.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class CategoryItemBinding4 implements ViewBinding {
  @NonNull
  public final ConstraintLayout categoryRoot;

  @NonNull
  public final ShapeableImageView categoryImage;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final MaterialTextView nameText;

  @NonNull
  public final ImageView tickImage;

  public CategoryItemBinding4(@NonNull ConstraintLayout categoryRoot,
      @NonNull ShapeableImageView categoryImage, @NonNull MaterialTextView descriptionText,
      @NonNull MaterialTextView nameText, @NonNull ImageView tickImage) {
    this.categoryRoot = categoryRoot;
    this.categoryImage = categoryImage;
    this.descriptionText = descriptionText;
    this.nameText = nameText;
    this.tickImage = tickImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return categoryRoot;
  }

  @NonNull
  public static CategoryItemBinding4 bind(@NonNull View rootView) {
    int id;
    // Each break jumps to the code after this block, and the return sits inside it, so reaching
    // the return means all four children were found and the constructor never receives null.
    missingId: {
      id = R.id.imgCategory;
      ShapeableImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      id = R.id.textCategoryDescription;
      MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.textCategoryName;
      MaterialTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tickButton;
      ImageView tickImage = ViewBindings.findChildViewById(rootView, id);
      if (tickImage == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root of another type raises
      // ClassCastException here rather than the missing-ID error.
      return new CategoryItemBinding4((ConstraintLayout) rootView, categoryImage, descriptionText,
          nameText, tickImage);
    }
    // getResourceName returns the package:type/entry form, so a missing tickButton yields a
    // message ending in id/tickButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
