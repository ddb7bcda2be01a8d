/*
 * Wraps a ConstraintLayout row that holds a RadioButton, a text view and an image view. bind looks
 * up the three children by ID in that order and either builds the binding or throws with the first
 * ID it could not find.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class ItemPrefTopCategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A framework RadioButton whose checked state this class never reads or changes.
   */
  @NonNull
  public final RadioButton expandableRadio;

  @NonNull
  public final MaterialTextView categoryName;

  @NonNull
  public final AppCompatImageView categoryImage;

  public ItemPrefTopCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton expandableRadio, @NonNull MaterialTextView categoryName,
      @NonNull AppCompatImageView categoryImage) {
    this.rootView = rootView;
    this.expandableRadio = expandableRadio;
    this.categoryName = categoryName;
    this.categoryImage = categoryImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Example: a root holding expandableRadio and categoryName but no categoryImage leaves id at
   * R.id.categoryImage, so the thrown message ends with that ID's resource name.
   */
  @NonNull
  public static ItemPrefTopCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.expandableRadio;
      RadioButton expandableRadio = ViewBindings.findChildViewById(rootView, id);
      if (expandableRadio == null) {
        break missingId;
      }

      id = R.id.categoryName;
      MaterialTextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.categoryImage;
      AppCompatImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a wrong root type shows up
      // here as ClassCastException, not as a missing ID.
      return new ItemPrefTopCategoryBinding((ConstraintLayout) rootView, expandableRadio,
          categoryName, categoryImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
