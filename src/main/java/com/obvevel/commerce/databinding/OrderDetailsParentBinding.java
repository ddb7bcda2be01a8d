/*
 * Inflates an expandable order-details parent row and exposes its navigation icon and heading.
 * inflate looks up the two views in turn and builds the binding, or throws with the resource name
 * of the first one missing.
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

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class OrderDetailsParentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView navigationIcon;

  @NonNull
  public final MaterialTextView orderHeading;

  public OrderDetailsParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView navigationIcon, @NonNull MaterialTextView orderHeading) {
    this.rootView = rootView;
    this.navigationIcon = navigationIcon;
    this.orderHeading = orderHeading;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailsParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The layout resource name differs from the class name. The layout is inflated detached, so
    // parent only contributes layout params and the caller attaches the row.
    View rootView = inflater.inflate(R.layout.order_details_expandable_parent, parent, false);
    int id;
    missingId: {
      // This view is checked first, so if both views are missing the error names navigationIcon.
      id = R.id.navigationIcon;
      AppCompatImageView navigationIcon = ViewBindings.findChildViewById(rootView, id);
      if (navigationIcon == null) {
        break missingId;
      }

      id = R.id.orderHeading;
      MaterialTextView orderHeading = ViewBindings.findChildViewById(rootView, id);
      if (orderHeading == null) {
        break missingId;
      }

      // The cast to ConstraintLayout assumes the layout's root type; a different root throws
      // ClassCastException instead of the missing-ID message.
      return new OrderDetailsParentBinding((ConstraintLayout) rootView, navigationIcon,
          orderHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
