/*
 * Holds a two-button dialog layout: title and message texts plus cancel and confirm buttons under
 * a ConstraintLayout root. @NonNull here is only an annotation; the constructor stores the five
 * views as given and does no lookup or check, so callers must pass views they have already found.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class DualButtonDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView messageText;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final MaterialTextView titleText;

  public DualButtonDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView messageText, @NonNull MaterialButton cancelButton,
      @NonNull MaterialButton confirmButton, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
