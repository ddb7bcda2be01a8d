/*
 * Groups references to a checkout form's views under a CoordinatorLayout root: a dropdown, back,
 * save and cancel buttons, two constraint Groups, an image, a radio group with two buttons, five
 * text input layouts and a divider. No bind or inflate method is defined here, so an instance
 * exists only when a caller supplies every view to the constructor. getRoot returns the
 * coordinator root, and each reference stays fixed after construction.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class CheckoutFormBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialAutoCompleteTextView dropdown;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final MaterialButton cancelButton;

  /**
   * A ConstraintLayout Group sets visibility for the views it lists, so toggling fieldsGroup or
   * optionsGroup changes those views together rather than one container.
   */
  @NonNull
  public final Group fieldsGroup;

  @NonNull
  public final Group optionsGroup;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RadioButton radioOne;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioTwo;

  /**
   * The five input layouts differ only by their trailing number and share one type, so the order
   * of the constructor arguments alone decides which field each layout lands in; swapping two
   * still compiles.
   */
  @NonNull
  public final TextInputLayout inputLayout1;

  @NonNull
  public final TextInputLayout inputLayout2;

  @NonNull
  public final TextInputLayout inputLayout3;

  @NonNull
  public final TextInputLayout inputLayout4;

  @NonNull
  public final TextInputLayout inputLayout5;

  /**
   * divider is typed as a plain View, so only generic View operations are available on it without
   * a cast.
   */
  @NonNull
  public final View divider;

  // The first image button is accepted but not kept.
  public CheckoutFormBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialAutoCompleteTextView dropdown, @NonNull AppCompatImageButton button,
      @NonNull AppCompatImageButton backButton, @NonNull MaterialButton saveButton,
      @NonNull MaterialButton cancelButton, @NonNull Group fieldsGroup, @NonNull Group optionsGroup,
      @NonNull AppCompatImageView imageView, @NonNull RadioButton radioOne,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioTwo,
      @NonNull TextInputLayout inputLayout1, @NonNull TextInputLayout inputLayout2,
      @NonNull TextInputLayout inputLayout3, @NonNull TextInputLayout inputLayout4,
      @NonNull TextInputLayout inputLayout5, @NonNull View divider) {
    this.rootView = rootView;
    this.dropdown = dropdown;
    this.backButton = backButton;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.fieldsGroup = fieldsGroup;
    this.optionsGroup = optionsGroup;
    this.imageView = imageView;
    this.radioOne = radioOne;
    this.radioGroup = radioGroup;
    this.radioTwo = radioTwo;
    this.inputLayout1 = inputLayout1;
    this.inputLayout2 = inputLayout2;
    this.inputLayout3 = inputLayout3;
    this.inputLayout4 = inputLayout4;
    this.inputLayout5 = inputLayout5;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
