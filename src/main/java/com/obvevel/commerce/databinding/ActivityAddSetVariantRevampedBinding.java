/*
 * Inflates the add set variant screen's layout and wraps its ConstraintLayout root. No child views
 * are exposed, so bind needs no lookups and cannot fail on a missing id.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;

public final class ActivityAddSetVariantRevampedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityAddSetVariantRevampedBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddSetVariantRevampedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false leaves the root unattached and without parent layout params,
    // so the caller must attach it.
    View root = inflater.inflate(R.layout.activity_add_set_variant_revamped, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityAddSetVariantRevampedBinding bind(@NonNull View rootView) {
    return new ActivityAddSetVariantRevampedBinding((ConstraintLayout) rootView);
  }
}
