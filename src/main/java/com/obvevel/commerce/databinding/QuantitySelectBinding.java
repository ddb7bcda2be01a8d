/*
 * Binds a layout whose ConstraintLayout root must contain one child with id reset. bind either
 * finds it or throws naming the missing id, and the constructor stores both views for getRoot and
 * the reset field.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;

public final class QuantitySelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View reset;

  public QuantitySelectBinding(@NonNull ConstraintLayout rootView, @NonNull View reset) {
    this.rootView = rootView;
    this.reset = reset;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuantitySelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, id can only be R.id.reset when the throw below is reached.
      id = R.id.reset;
      View reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      return new QuantitySelectBinding((ConstraintLayout) rootView, reset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
