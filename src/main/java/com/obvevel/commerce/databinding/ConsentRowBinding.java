/*
 * Groups the button, checkbox and description text of a consent row under its ConstraintLayout
 * root. Only the constructor sets them, and no lookup or type check happens here, so the caller
 * must supply views from the matching layout.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

public final class ConsentRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final MaterialTextView description;

  public ConsentRowBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
      @NonNull MaterialCheckBox checkbox, @NonNull MaterialTextView description) {
    this.rootView = rootView;
    this.button = button;
    this.checkbox = checkbox;
    this.description = description;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
