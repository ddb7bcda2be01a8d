/*
 * Groups the views of a cart summary area under a ConstraintLayout root: six option rows, each
 * held as its own RadioOptionBinding, a WeightRangeBinding stepper, two buttons and an icon. The
 * class has no inflate or bind method, so whoever constructs it must find every view and
 * sub-binding and pass them in. The fields are final and never change afterwards.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class CartSummaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The option rows are nested bindings; reach their inner views through firstRow to sixthRow
   * rather than through this class.
   */
  @NonNull
  public final RadioOptionBinding firstRow;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final RadioOptionBinding secondRow;

  @NonNull
  public final RadioOptionBinding thirdRow;

  @NonNull
  public final RadioOptionBinding fourthRow;

  @NonNull
  public final RadioOptionBinding fifthRow;

  @NonNull
  public final WeightRangeBinding stepper;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final RadioOptionBinding sixthRow;

  /**
   * Argument order does not follow the row numbering: sixthRow comes last, after stepper and
   * secondaryButton, so match each argument to its parameter name when calling.
   */
  public CartSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioOptionBinding firstRow, @NonNull MaterialButton primaryButton,
      @NonNull AppCompatImageView iconImage, @NonNull RadioOptionBinding secondRow,
      @NonNull RadioOptionBinding thirdRow, @NonNull RadioOptionBinding fourthRow,
      @NonNull RadioOptionBinding fifthRow, @NonNull WeightRangeBinding stepper,
      @NonNull MaterialButton secondaryButton, @NonNull RadioOptionBinding sixthRow) {
    this.rootView = rootView;
    this.firstRow = firstRow;
    this.primaryButton = primaryButton;
    this.iconImage = iconImage;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.fourthRow = fourthRow;
    this.fifthRow = fifthRow;
    this.stepper = stepper;
    this.secondaryButton = secondaryButton;
    this.sixthRow = sixthRow;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
