/*
 * Binds a list item with a single text view. bind is the only factory here, so a caller inflates
 * the layout and passes in its root; bind then finds valueText or throws.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class AddEvidenceReasonListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView valueText;

  public AddEvidenceReasonListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView valueText) {
    this.rootView = rootView;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddEvidenceReasonListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.valueText;
      MaterialTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Only one lookup and the root cast lie between the inflated view and the binding; a root
      // that is not a ConstraintLayout throws ClassCastException here.
      return new AddEvidenceReasonListItemBinding((ConstraintLayout) rootView, valueText);
    }
    // At this point id can only be valueText's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
