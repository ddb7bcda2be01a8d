/*
 * Inflates the category screen's layout and wraps its ConstraintLayout root without binding any
 * child views, so bind only casts the root.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;

public final class ActivityCategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityCategoryBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and is not attached.
    View root = inflater.inflate(R.layout.activity_category, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryBinding bind(@NonNull View rootView) {
    // A root that is not a ConstraintLayout throws ClassCastException here; nothing else can fail.
    return new ActivityCategoryBinding((ConstraintLayout) rootView);
  }
}
