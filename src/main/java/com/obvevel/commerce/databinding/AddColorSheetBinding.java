/*
 * Inflates the add-color sheet layout and wraps its ConstraintLayout root with typed references to
 * the submit button, close button, color input and title. inflate looks up each required child by
 * ID in a fixed order. It either builds the binding from the found views or, at the first child
 * that is not found, throws an exception naming that child's ID. The toolbar must be present for
 * inflate to succeed, but no field keeps it.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.view.selection.ProductEditText;

public final class AddColorSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final ProductEditText colorInput;

  @NonNull
  public final MaterialTextView sheetTitle;

  public AddColorSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton submitButton, @NonNull AppCompatImageButton closeButton,
      @NonNull ProductEditText colorInput, @NonNull MaterialTextView sheetTitle) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.closeButton = closeButton;
    this.colorInput = colorInput;
    this.sheetTitle = sheetTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddColorSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing false for attachToRoot returns the inflated tree unattached even when a parent is
    // given; the parent then only supplies layout parameters, and the caller must add the root to
    // a container itself.
    View rootView = inflater.inflate(R.layout.fragment_add_color_bottom_sheet, parent, false);
    // id is set before every lookup, so after a break it still holds the ID that failed. For
    // example, if btnSubmit is found but closeIcon is not, the message names closeIcon.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.editTextColor;
      ProductEditText colorInput = ViewBindings.findChildViewById(rootView, id);
      if (colorInput == null) {
        break missingId;
      }

      id = R.id.textSheetTitle;
      MaterialTextView sheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (sheetTitle == null) {
        break missingId;
      }

      // The toolbar is required here but dropped after the check, so removing it from the layout
      // makes inflate throw even though no field uses it.
      id = R.id.toolbarAddColor;
      MaterialToolbar toolbarAddColor = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAddColor == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new AddColorSheetBinding((ConstraintLayout) rootView, submitButton, closeButton,
          colorInput, sheetTitle);
    }
    // Reached only by a break out of the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
