/*
 * Binds an already-inflated name/value row. bind finds the two text views under the given root and
 * casts the root to a constraint layout, returning the binding, or it throws naming the first
 * missing id.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class NameValueBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView nameText;

  @NonNull
  public final MaterialTextView valueText;

  public NameValueBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView nameText,
      @NonNull MaterialTextView valueText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NameValueBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Success returns from inside this labelled block, so the code after it runs only on a failed
    // lookup, with id set to the id that failed.
    missingId: {
      id = R.id.txtName;
      // findChildViewById is generic, so a view carrying this id that is not a MaterialTextView
      // fails with ClassCastException at this assignment, not with the missing-view error.
      MaterialTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.txtValue;
      MaterialTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout is reported as a
      // ClassCastException only once both texts have been found.
      return new NameValueBinding((ConstraintLayout) rootView, nameText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
