/*
 * Binds a ConstraintLayout holding one text view, badge. bind is the only factory, so the view
 * tree must already exist, and bind throws naming badge's id if that child is absent.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class CartIconBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView badge;

  public CartIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView badge) {
    this.rootView = rootView;
    this.badge = badge;
  }

  /**
   * The return type is narrowed to ConstraintLayout, so callers get the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.badge;
      MaterialTextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new CartIconBinding((ConstraintLayout) rootView, badge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
