/*
 * Binds a layout whose ConstraintLayout root holds a checkbox: bind looks the checkbox up under
 * the given root and returns both as typed fields, or throws naming the missing id. getRoot
 * returns the same root view that bind was given.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;

public final class AvailabilityOptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatCheckBox availabilityOption;

  public AvailabilityOptionBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatCheckBox availabilityOption) {
    this.rootLayout = rootLayout;
    this.availabilityOption = availabilityOption;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AvailabilityOptionBinding bind(@NonNull View rootLayout) {
    int id = R.id.chkAvailabilityOption;
    AppCompatCheckBox availabilityOption = ViewBindings.findChildViewById(rootLayout, id);
    // A null result means no view with this id exists below the root, so the message carries the
    // id's full resource name instead of the bare int.
    if (availabilityOption == null) {
      String name = rootLayout.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    // The cast requires the root passed in to be a ConstraintLayout; any other view type throws
    // ClassCastException here.
    return new AvailabilityOptionBinding((ConstraintLayout) rootLayout, availabilityOption);
  }
}
