/*
 * Holds a form inside a NestedScrollView root: a submit button, a text input, a dropdown spinner,
 * a title text and a nested ShipmentItemBinding for an included content layout. The constructor
 * stores each reference in a final field without lookup or checks. getRoot returns the scroll
 * view.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.ui.components.button.SvButton;

public final class ScrollFormBinding2 implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final SvButton submitButton;

  @NonNull
  public final EditText inputField;

  /**
   * A nested binding, not a view; the included layout's children are reached through its own
   * fields.
   */
  @NonNull
  public final ShipmentItemBinding contentBinding;

  @NonNull
  public final AppCompatSpinner dropdownSpinner;

  @NonNull
  public final MaterialTextView titleText;

  public ScrollFormBinding2(@NonNull NestedScrollView rootView, @NonNull SvButton submitButton,
      @NonNull EditText inputField, @NonNull ShipmentItemBinding contentBinding,
      @NonNull AppCompatSpinner dropdownSpinner, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.inputField = inputField;
    this.contentBinding = contentBinding;
    this.dropdownSpinner = dropdownSpinner;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
