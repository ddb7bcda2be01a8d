/*
 * Holds the views of a filter form in a linear layout: a button, a spinner, a text input with its
 * layout, a label and a chip group. Each reference is final and set once by the constructor. With
 * no inflate or bind helper, the caller supplies them all.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FilterFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final MaterialTextView label;

  @NonNull
  public final Spinner spinner;

  /**
   * The argument order (button, spinner, input, inputLayout, label, chipGroup) differs from the
   * field declaration order. Callers must follow this parameter list, not the fields.
   */
  public FilterFormBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton button,
      @NonNull Spinner spinner, @NonNull TextInputEditText input,
      @NonNull TextInputLayout inputLayout, @NonNull MaterialTextView label,
      @NonNull ChipGroup chipGroup) {
    this.rootView = rootView;
    this.button = button;
    this.spinner = spinner;
    this.input = input;
    this.inputLayout = inputLayout;
    this.label = label;
    this.chipGroup = chipGroup;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
