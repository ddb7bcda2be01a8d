/*
 * Holds references to a form under a ConstraintLayout root: four TextInputEditText fields, two
 * MaterialButtons, a MaterialTextView, an inner ConstraintLayout and a nested SearchHeaderBinding.
 * The constructor stores each reference unchanged, and getRoot returns rootView.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class TextInputFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton primaryButton;

  /**
   * The four inputs share a type and are matched to constructor arguments only by position.
   */
  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final TextInputEditText thirdInput;

  @NonNull
  public final TextInputEditText fourthInput;

  /**
   * Views of the nested layout are reached through this field, not through the fields of this
   * class.
   */
  @NonNull
  public final SearchHeaderBinding sectionBinding;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final MaterialTextView statusText;

  /**
   * contentLayout has the same type as rootView but is a distinct field. getRoot returns rootView,
   * never this one.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  public TextInputFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton primaryButton, @NonNull TextInputEditText firstInput,
      @NonNull TextInputEditText secondInput, @NonNull TextInputEditText thirdInput,
      @NonNull TextInputEditText fourthInput, @NonNull SearchHeaderBinding sectionBinding,
      @NonNull MaterialButton secondaryButton, @NonNull MaterialTextView statusText,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.sectionBinding = sectionBinding;
    this.secondaryButton = secondaryButton;
    this.statusText = statusText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
