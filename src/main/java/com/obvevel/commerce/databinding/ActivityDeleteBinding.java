/*
 * Inflates the delete screen's layout and wraps its ConstraintLayout root without binding any
 * child views.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;

public final class ActivityDeleteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityDeleteBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and left unattached for the caller to place.
    View root = inflater.inflate(R.layout.activity_delete, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteBinding bind(@NonNull View rootView) {
    // Only the cast can fail here, throwing ClassCastException for a root of another type.
    return new ActivityDeleteBinding((ConstraintLayout) rootView);
  }
}
