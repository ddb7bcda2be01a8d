/*
 * Holds five caller-supplied views of an input field: a root, a tooltip image, an edit text with
 * its layout, and a help text. The class only stores these references and returns the root from
 * getRoot; it never inflates, finds or wires them.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class InputFieldBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgToolTip;

  @NonNull
  public final TextInputEditText textInputEditText;

  /**
   * textInputLayout and textInputEditText are separate fields. Nothing here ensures that
   * textInputEditText sits inside textInputLayout.
   */
  @NonNull
  public final TextInputLayout textInputLayout;
  /**
   * textViewHelpText is a separate MaterialTextView field and is not read from textInputLayout.
   */
  @NonNull
  public final MaterialTextView textViewHelpText;

  /**
   * Arguments are stored in the order given. The five parameters all have distinct types, so
   * swapping two of them fails to compile, but passing a null does not.
   */
  public InputFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgToolTip, @NonNull TextInputEditText textInputEditText,
      @NonNull TextInputLayout textInputLayout, @NonNull MaterialTextView textViewHelpText) {
    this.rootView = rootView;
    this.imgToolTip = imgToolTip;
    this.textInputEditText = textInputEditText;
    this.textInputLayout = textInputLayout;
    this.textViewHelpText = textViewHelpText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
