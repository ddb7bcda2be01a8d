/*
 * Looks up a RadioGroup, two RadioButtons and a title text under a ConstraintLayout root, and
 * keeps the group and title as typed fields. bind checks the four IDs in order and throws a
 * NullPointerException naming the first absent one. Once all four are found, it casts the root and
 * builds the binding.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class RadioToggleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup toggleGroup;

  @NonNull
  public final MaterialTextView titleText;

  public RadioToggleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup toggleGroup, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.toggleGroup = toggleGroup;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioToggleBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.listToggle;
      RadioGroup toggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (toggleGroup == null) {
        break missingId;
      }

      // Both radio buttons must be present for bind to succeed, yet neither is kept in a field of
      // the binding.
      id = R.id.radioGrid;
      RadioButton radioGrid = ViewBindings.findChildViewById(rootView, id);
      if (radioGrid == null) {
        break missingId;
      }

      id = R.id.radioList;
      RadioButton radioList = ViewBindings.findChildViewById(rootView, id);
      if (radioList == null) {
        break missingId;
      }

      id = R.id.txtCategoryTitle;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast is the last step, so it runs only after all four lookups pass. A root that is not
      // a ConstraintLayout then throws ClassCastException rather than the missing-view error.
      return new RadioToggleBinding((ConstraintLayout) rootView, toggleGroup, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
