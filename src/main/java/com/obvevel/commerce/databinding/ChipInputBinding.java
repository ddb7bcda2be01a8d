/*
 * Groups a chip, a text field and a divider view with their constraint layout root as final
 * fields. The constructor stores the views it is given and performs no lookup or type check.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

public final class ChipInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Chip chip;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final View divider;

  public ChipInputBinding(@NonNull ConstraintLayout rootView, @NonNull Chip chip,
      @NonNull EditText inputField, @NonNull View divider) {
    this.rootView = rootView;
    this.chip = chip;
    this.inputField = inputField;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
