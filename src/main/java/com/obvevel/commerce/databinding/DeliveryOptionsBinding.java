/*
 * Holds typed references to a choice panel made of four RadioButtons, the RadioGroup that contains
 * them, a label and a button, all under a ConstraintLayout root. The constructor stores each
 * reference unchanged and getRoot hands back that root. The class has no lookup, validation or
 * state of its own.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class DeliveryOptionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final RadioButton optionOne;

  @NonNull
  public final RadioButton optionTwo;

  @NonNull
  public final RadioButton optionThree;

  @NonNull
  public final RadioButton optionFour;

  @NonNull
  public final MaterialTextView label;

  /**
   * Kept beside the four option fields. No checked state is stored in this class, so the current
   * selection exists only in the views themselves.
   */
  @NonNull
  public final RadioGroup optionGroup;

  public DeliveryOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull RadioButton optionOne,
      @NonNull RadioButton optionTwo, @NonNull RadioButton optionThree,
      @NonNull RadioButton optionFour, @NonNull MaterialTextView label,
      @NonNull RadioGroup optionGroup) {
    this.rootView = rootView;
    this.button = button;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionThree = optionThree;
    this.optionFour = optionFour;
    this.label = label;
    this.optionGroup = optionGroup;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
