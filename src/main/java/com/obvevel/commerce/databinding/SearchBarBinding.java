/*
 * Holds the controls of a search bar, an input field with clear and search buttons, inside a
 * ConstraintLayout that getRoot returns. The constructor stores the references once, with the
 * input field as its first view argument; no lookup happens here.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SearchBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton clearButton;

  @NonNull
  public final AppCompatEditText inputField;

  @NonNull
  public final AppCompatImageButton searchButton;

  public SearchBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText inputField, @NonNull AppCompatImageButton clearButton,
      @NonNull AppCompatImageButton searchButton) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.inputField = inputField;
    this.searchButton = searchButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
