/*
 * Binds a category row laid out in a constraint layout and keeps only its text view. An image view
 * and a chevron view must still be present for binding to succeed. bind looks up the three
 * children in turn and either builds the binding or throws, naming the first id it could not find.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class CategoryRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView textViewCat;

  public CategoryRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView textViewCat) {
    this.rootView = rootView;
    this.textViewCat = textViewCat;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryRowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a null result breaks out with id naming the view
    // that was missed. If both chevron and textViewCat are absent, the message names chevron.
    missingId: {
      id = R.id.categoryImage;
      AppCompatImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      id = R.id.chevron;
      AppCompatImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.textViewCat;
      MaterialTextView textViewCat = ViewBindings.findChildViewById(rootView, id);
      if (textViewCat == null) {
        break missingId;
      }

      // The root cast runs only after every child is found, so a missing child is reported before
      // a root of the wrong type.
      return new CategoryRowBinding((ConstraintLayout) rootView, textViewCat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
