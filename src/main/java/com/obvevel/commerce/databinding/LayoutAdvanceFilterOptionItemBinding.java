/*
 * Binds a filter option row: a selection image and a name text inside a constraint root. bind
 * checks imgSelecting, then tvFilterName, and builds the binding from the root only when both are
 * found; a missing child raises NullPointerException naming its ID.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class LayoutAdvanceFilterOptionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout filterItemRoot;

  @NonNull
  public final AppCompatImageView selectingImage;

  @NonNull
  public final MaterialTextView filterNameText;

  public LayoutAdvanceFilterOptionItemBinding(@NonNull ConstraintLayout filterItemRoot,
      @NonNull AppCompatImageView selectingImage, @NonNull MaterialTextView filterNameText) {
    this.filterItemRoot = filterItemRoot;
    this.selectingImage = selectingImage;
    this.filterNameText = filterNameText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return filterItemRoot;
  }

  @NonNull
  public static LayoutAdvanceFilterOptionItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block leaves id at the failed lookup: with imgSelecting present
    // and tvFilterName absent, the message names tvFilterName.
    missingId: {
      id = R.id.imgSelecting;
      AppCompatImageView selectingImage = ViewBindings.findChildViewById(rootView, id);
      if (selectingImage == null) {
        break missingId;
      }

      id = R.id.tvFilterName;
      MaterialTextView filterNameText = ViewBindings.findChildViewById(rootView, id);
      if (filterNameText == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's top element is a ConstraintLayout; any other type
      // throws ClassCastException here.
      return new LayoutAdvanceFilterOptionItemBinding((ConstraintLayout) rootView, selectingImage, filterNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
