/*
 * Holds a RelativeLayout root together with a submit button, a TextInputEditText for email and two
 * MyEditText fields. It has no inflate or bind; the constructor only stores what it is given, and
 * getRoot returns the RelativeLayout.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.obvevel.commerce.view.MyEditText;

public final class FormInputBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextInputEditText emailInput;

  /**
   * primaryInput and secondaryInput share the MyEditText type, so only the order of the
   * constructor arguments tells them apart.
   */
  @NonNull
  public final MyEditText primaryInput;

  @NonNull
  public final MyEditText secondaryInput;

  public FormInputBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton submitButton,
      @NonNull TextInputEditText emailInput, @NonNull MyEditText primaryInput,
      @NonNull MyEditText secondaryInput) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.emailInput = emailInput;
    this.primaryInput = primaryInput;
    this.secondaryInput = secondaryInput;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
