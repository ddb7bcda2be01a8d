/*
 * Binds a row whose ConstraintLayout root holds a MaterialCheckBox and an edit button; bind finds
 * both children in order and returns the binding, or throws naming the first one missing.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.obvevel.commerce.R;

public final class ToggleRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final MaterialButton edit;

  public ToggleRowBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCheckBox checkBox,
      @NonNull MaterialButton edit) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.edit = edit;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToggleRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // R.id.checkBox is the same id the check-box item layout uses, but here it must resolve to a
      // MaterialCheckBox; a view of another type under that id throws ClassCastException at this
      // assignment.
      id = R.id.checkBox;
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.edit;
      MaterialButton edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      // Example: with checkBox present but no edit view, id ends at R.id.edit and the message
      // names id/edit.
      return new ToggleRowBinding((ConstraintLayout) rootView, checkBox, edit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
