/*
 * Holds typed references to a ConstraintLayout root and two of its children, a MaterialButton and
 * an image view. bind() finds both children by id under a given root and passes them to the
 * constructor, and getRoot() returns that root. If either child is missing, bind() throws rather
 * than building a partial object.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obvevel.commerce.R;

public final class EmptyProductsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnClearFilter;

  @NonNull
  public final AppCompatImageView imageCategory;

  public EmptyProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnClearFilter, @NonNull AppCompatImageView imageCategory) {
    this.rootView = rootView;
    this.btnClearFilter = btnClearFilter;
    this.imageCategory = imageCategory;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyProductsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this labeled block leaves it holding the id
    // that was not found.
    missingId: {
      id = R.id.btnClearFilter;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself.
      MaterialButton btnClearFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnClearFilter == null) {
        break missingId;
      }

      id = R.id.imageCategory;
      AppCompatImageView imageCategory = ViewBindings.findChildViewById(rootView, id);
      if (imageCategory == null) {
        break missingId;
      }

      return new EmptyProductsBinding((ConstraintLayout) rootView, btnClearFilter, imageCategory);
    }
    // getResourceName gives the full name, such as package:id/imageCategory, so the message names
    // the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
