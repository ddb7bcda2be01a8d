package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Built only through its constructor. The caller supplies all four child views.
 */
public final class InputFieldBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final TextInputEditText txtTitle;

  /**
   * inputLayout and txtTitle are separate fields. Nothing here ensures that txtTitle sits inside
   * inputLayout.
   */
  @NonNull
  public final TextInputLayout inputLayout;
  /**
   * helperText is a separate MaterialTextView field and is not read from inputLayout.
   */
  @NonNull
  public final MaterialTextView helperText;

  public InputFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgIcon, @NonNull TextInputEditText txtTitle,
      @NonNull TextInputLayout inputLayout, @NonNull MaterialTextView helperText) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.txtTitle = txtTitle;
    this.inputLayout = inputLayout;
    this.helperText = helperText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
