/*
 * Binds a small details block: a ConstraintLayout root with a status text, an unavailable-notice
 * text and a number text. bind takes a view that is already inflated, finds the three children in
 * order and throws naming the first one missing. There is no inflate here, so the view must be
 * inflated elsewhere.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class GstDetailsHolderViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView textStatus;

  @NonNull
  public final MaterialTextView textGSTUnAvailable;

  @NonNull
  public final MaterialTextView gstNumber;

  /**
   * All three children are MaterialTextViews, so swapping the constructor arguments compiles and
   * binds the wrong view.
   */
  public GstDetailsHolderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView textStatus, @NonNull MaterialTextView textGSTUnAvailable,
      @NonNull MaterialTextView gstNumber) {
    this.rootView = rootView;
    this.textStatus = textStatus;
    this.textGSTUnAvailable = textGSTUnAvailable;
    this.gstNumber = gstNumber;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * The view passed in must be the block's own root, since the children are searched below it and
   * the root itself is then cast.
   */
  @NonNull
  public static GstDetailsHolderViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view that was not found.
      id = R.id.textStatus;
      MaterialTextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.textGSTUnAvailable;
      MaterialTextView textGSTUnAvailable = ViewBindings.findChildViewById(rootView, id);
      if (textGSTUnAvailable == null) {
        break missingId;
      }

      id = R.id.gstNumber;
      MaterialTextView gstNumber = ViewBindings.findChildViewById(rootView, id);
      if (gstNumber == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast throws ClassCastException when the
      // root is not a ConstraintLayout.
      return new GstDetailsHolderViewBinding((ConstraintLayout) rootView, textStatus,
          textGSTUnAvailable, gstNumber);
    }
    // The message carries the full package:id/entry name, for example ending in :id/gstNumber when
    // only that text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
