/*
 * Groups the views of an onboarding form under a ConstraintLayout root: an action bar binding,
 * name and price inputs with a price layout, left and right image holders, a unit spinner and a
 * save button. It only stores what its constructor receives and returns the root from getRoot. It
 * finds no views itself, so whoever builds it must supply every reference.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvevel.commerce.view.MyImageHolder;

public final class FragmentOnboardingPersonalProofBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ActionBarBinding3 actionBar;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputEditText priceInput;

  @NonNull
  public final MyImageHolder leftImageHolder;

  @NonNull
  public final MyImageHolder rightImageHolder;

  @NonNull
  public final AppCompatSpinner unitSpinner;

  @NonNull
  public final MaterialButton saveButton;

  /**
   * A Material TextInputLayout, where errors and hints are shown. It is kept apart from
   * priceInput, the edit text whose content is read.
   */
  @NonNull
  public final TextInputLayout priceLayout;

  public FragmentOnboardingPersonalProofBinding(@NonNull ConstraintLayout rootView, @NonNull ActionBarBinding3 actionBar,
      @NonNull TextInputEditText nameInput, @NonNull TextInputEditText priceInput,
      @NonNull MyImageHolder leftImageHolder, @NonNull MyImageHolder rightImageHolder,
      @NonNull AppCompatSpinner unitSpinner, @NonNull MaterialButton saveButton,
      @NonNull TextInputLayout priceLayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.nameInput = nameInput;
    this.priceInput = priceInput;
    this.leftImageHolder = leftImageHolder;
    this.rightImageHolder = rightImageHolder;
    this.unitSpinner = unitSpinner;
    this.saveButton = saveButton;
    this.priceLayout = priceLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
