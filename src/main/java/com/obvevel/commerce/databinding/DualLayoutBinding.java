/*
 * Pairs a root ConstraintLayout with an inner ConstraintLayout. Both arguments share a type, so
 * swapping them compiles and getRoot would then return the inner layout.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DualLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout innerLayout;

  public DualLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout innerLayout) {
    this.rootView = rootView;
    this.innerLayout = innerLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
