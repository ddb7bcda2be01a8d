/*
 * Binds a selected-filter chip under a FrameLayout root, made of a text view for the filter and a
 * cross view. bind finds both by ID and builds the binding, or throws a NullPointerException that
 * names the first one missing.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class SelectedFilterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialTextView textSelectedFilter;

  @NonNull
  public final View viewCross;

  public SelectedFilterBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView textSelectedFilter, @NonNull View viewCross) {
    this.rootView = rootView;
    this.textSelectedFilter = textSelectedFilter;
    this.viewCross = viewCross;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textSelectedFilter;
      MaterialTextView textSelectedFilter = ViewBindings.findChildViewById(rootView, id);
      if (textSelectedFilter == null) {
        break missingId;
      }

      id = R.id.viewCross;
      // Typed as a plain View, so any view class under this ID satisfies the lookup.
      View viewCross = ViewBindings.findChildViewById(rootView, id);
      if (viewCross == null) {
        break missingId;
      }

      // The root must be a FrameLayout; a layout with another root class passes both child checks
      // and then fails here with ClassCastException.
      return new SelectedFilterBinding((FrameLayout) rootView, textSelectedFilter, viewCross);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
