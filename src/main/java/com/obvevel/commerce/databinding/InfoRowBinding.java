/*
 * Binds a ConstraintLayout root to a MaterialTextView and an AppCompatImageView. bind nests the
 * two lookups instead of using a labeled block. A NullPointerException names the id looked up last
 * whenever a lookup comes back empty.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.obvevel.commerce.R;
import androidx.appcompat.widget.AppCompatImageView;
import com.google.android.material.textview.MaterialTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class InfoRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView actionbarTitle;

  @NonNull
  public final AppCompatImageView arrowImage;

  public InfoRowBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView actionbarTitle,
      @NonNull AppCompatImageView arrowImage) {
    this.rootView = rootView;
    this.actionbarTitle = actionbarTitle;
    this.arrowImage = arrowImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoRowBinding bind(@NonNull View rootView) {
    // id is reassigned only after actionbarTitle is found, so the message names
    // R.id.actionbarTitle when it is missing and R.id.arrowImage when only the image is missing.
    int id = R.id.actionbarTitle;
    MaterialTextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
    if (actionbarTitle != null) {
      id = R.id.arrowImage;
      AppCompatImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage != null) {
        // Reached only when both views exist, and the root is cast here.
        return new InfoRowBinding((ConstraintLayout) rootView, actionbarTitle, arrowImage);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
