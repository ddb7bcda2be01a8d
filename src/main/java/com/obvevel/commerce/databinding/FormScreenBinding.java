/*
 * Holds the views of a form screen rooted at a CoordinatorLayout: an action button, a close
 * button, an input field, a TextInputLayout and a progress bar. Only the constructor sets the
 * fields and nothing here looks them up or checks them, so the caller must pass views from the
 * matching layout.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvevel.ui.components.button.SvButton;

public final class FormScreenBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final SvButton button;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextInputLayout inputLayout;

  public FormScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull SvButton button,
      @NonNull AppCompatImageButton btnClose, @NonNull TextInputEditText inputField,
      @NonNull ProgressBar progress, @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.button = button;
    this.btnClose = btnClose;
    this.inputField = inputField;
    this.progress = progress;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the CoordinatorLayout root typed as a View, as the ViewBinding interface requires.
    return rootView;
  }
}
