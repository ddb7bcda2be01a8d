/*
 * Holds a constraint-layout root, an inner content layout, a linear footer and two Material
 * buttons, all assigned once by the constructor. getRoot exposes the root for the ViewBinding
 * interface.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class DualButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final MaterialButton leftButton;

  @NonNull
  public final MaterialButton rightButton;

  /**
   * The left button comes second and the right button last, with both layouts between them, so
   * arguments must follow this order rather than the field order.
   */
  public DualButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton leftButton, @NonNull ConstraintLayout contentLayout,
      @NonNull LinearLayout footerLayout, @NonNull MaterialButton rightButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
