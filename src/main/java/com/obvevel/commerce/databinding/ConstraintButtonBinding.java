/*
 * Wraps a ConstraintLayout root holding one button and a nested CommissionListBinding for an
 * included footer layout, all set only by the constructor.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ConstraintButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final CommissionListBinding footer;

  public ConstraintButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull CommissionListBinding footer) {
    this.rootView = rootView;
    // root is set to the same object as rootView, so both fields and getRoot refer to one layout.
    this.root = rootView;
    this.button = button;
    this.footer = footer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
