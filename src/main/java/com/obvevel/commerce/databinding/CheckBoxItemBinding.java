/*
 * Wraps a row layout holding a check box and its label text, built by bind from an already
 * inflated view whose root must be a ConstraintLayout.
 */
package com.obvevel.commerce.databinding;

import com.obvevel.commerce.R;
import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class CheckBoxItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final MaterialTextView label;

  public CheckBoxItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatCheckBox checkBox, @NonNull MaterialTextView label) {
    this.rootLayout = rootLayout;
    this.checkBox = checkBox;
    this.label = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CheckBoxItemBinding bind(@NonNull View rootView) {
    // Holds the id being searched; when a lookup returns null the labelled block is left with that
    // id still set, so the code after the block names the missing view.
    int id;
    missingId: {
      id = R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // Example: with the check box present but no tvCheckBox view, id stays at R.id.tvCheckBox
      // and the message ends with id/tvCheckBox.
      id = R.id.tvCheckBox;
      MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast runs only after both lookups pass, so a root of another type gives a
      // ClassCastException rather than the missing-view message.
      return new CheckBoxItemBinding((ConstraintLayout) rootView, checkBox, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
