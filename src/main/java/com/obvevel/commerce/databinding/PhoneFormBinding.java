/*
 * Holds the views of a phone-entry form under a CoordinatorLayout: a MaterialButton, an image
 * button, an SvButton, two text inputs, an SvPhoneEditLayout, a spinner and a message text. The
 * constructor stores the nine references unchanged, and getRoot returns the CoordinatorLayout.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.ui.components.button.SvButton;
import com.obvevel.ui.components.edittext.SvPhoneEditLayout;

public final class PhoneFormBinding implements ViewBinding {
  /**
   * This field is named root rather than rootView as in the other bindings here, and getRoot
   * returns it, so code expecting a rootView field will not find one in this class.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final AppCompatImageButton iconButton;

  @NonNull
  public final SvButton submitButton;

  /**
   * firstInput and secondInput share one type and are told apart only by constructor argument
   * position, so callers must pass them in the declared order.
   */
  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final SvPhoneEditLayout phoneLayout;

  @NonNull
  public final AppCompatSpinner countrySpinner;

  @NonNull
  public final MaterialTextView messageText;

  public PhoneFormBinding(@NonNull CoordinatorLayout root, @NonNull MaterialButton button,
      @NonNull AppCompatImageButton iconButton, @NonNull SvButton submitButton,
      @NonNull TextInputEditText firstInput, @NonNull TextInputEditText secondInput,
      @NonNull SvPhoneEditLayout phoneLayout, @NonNull AppCompatSpinner countrySpinner,
      @NonNull MaterialTextView messageText) {
    this.root = root;
    this.button = button;
    this.iconButton = iconButton;
    this.submitButton = submitButton;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.phoneLayout = phoneLayout;
    this.countrySpinner = countrySpinner;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
