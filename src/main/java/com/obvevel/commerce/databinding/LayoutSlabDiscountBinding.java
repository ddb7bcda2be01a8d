/*
 * Binds the title and content text views of a layout with a ConstraintLayout root. bind looks up
 * titleText, then contentText, and throws naming the first missing id. There is no inflate, so the
 * caller supplies an inflated root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class LayoutSlabDiscountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView contentText;

  /**
   * titleText and contentText are both MaterialTextView, so only argument order decides which
   * field each one fills.
   */
  public LayoutSlabDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView contentText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.contentText = contentText;
  }

  /**
   * Narrows the return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSlabDiscountBinding bind(@NonNull View rootView) {
    // If titleText is found but contentText is not, id already holds contentText's id when the
    // block is left, so the message names contentText.
    int id;
    missingId: {
      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.contentText;
      MaterialTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      return new LayoutSlabDiscountBinding((ConstraintLayout) rootView, titleText, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
