/*
 * Binds the views of the item_category layout. inflate inflates that layout unattached and passes
 * the result to bind. bind checks the required children by id in order and throws a
 * NullPointerException naming the resource of the first missing id. On success it wraps the root,
 * the arrow image and the category name text, and getRoot returns that root.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgArrow;

  @NonNull
  public final MaterialTextView textCategoryName;

  public ItemCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgArrow, @NonNull MaterialTextView textCategoryName) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.textCategoryName = textCategoryName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iconCategory;
      // The category icon must be present or bind fails, but the binding keeps no field for it.
      ShapeableImageView iconCategory = ViewBindings.findChildViewById(rootView, id);
      if (iconCategory == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      AppCompatImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.textCategoryName;
      MaterialTextView textCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (textCategoryName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Another type throws ClassCastException once all three
      // lookups pass.
      return new ItemCategoryBinding((ConstraintLayout) rootView, imgArrow, textCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params and the caller must add the
    // view to a parent itself. A null parent is accepted.
    return bind(inflater.inflate(R.layout.item_category, parent, false));
  }
}
