/*
 * Bundles seven already-found views of a value-entry sheet behind the ViewBinding interface, and
 * getRoot hands back the coordinator layout. There is no inflate or bind method, so the caller
 * must look up each child and pass it to the constructor in parameter order.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds a search toolbarReadValue under a CoordinatorLayout root. There is only a constructor, so callers
 * find and pass all six children. Nothing links editTextValue to textInputLayout, or the buttons to
 * toolbarReadValue.
 */
public final class BootomSheetFragmentReadValueBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final TextInputEditText editTextValue;

  @NonNull
  public final MaterialTextView subTitle;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final Toolbar toolbarReadValue;

  /**
   * Stores each argument as given, with no lookup or check. The NonNull annotations are only
   * hints, so a null argument is kept and fails later, at the first use of that field.
   */
  public BootomSheetFragmentReadValueBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull AppCompatImageButton btnClose, @NonNull MaterialButton buttonSave,
      @NonNull TextInputEditText editTextValue, @NonNull MaterialTextView subTitle,
      @NonNull TextInputLayout textInputLayout, @NonNull Toolbar toolbarReadValue) {
    this.rootLayout = rootLayout;
    this.btnClose = btnClose;
    this.buttonSave = buttonSave;
    this.editTextValue = editTextValue;
    this.subTitle = subTitle;
    this.textInputLayout = textInputLayout;
    this.toolbarReadValue = toolbarReadValue;
  }

  /**
   * Returns the same object as rootLayout, typed as View for the ViewBinding contract.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
