/*
 * Binds an existing ConstraintLayout holding three AppCompatTextViews found under the IDs number,
 * pointer and term. bind looks them up in that order and throws an exception naming the first one
 * missing. Otherwise it builds a binding whose getRoot returns the layout.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;

public final class TermPointerBinding implements ViewBinding {
  /**
   * The root field is named root rather than rootView, and bind's parameter uses the same name.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView number;

  @NonNull
  public final AppCompatTextView pointer;

  @NonNull
  public final AppCompatTextView term;

  /**
   * All three text arguments share a type, so only their order ties each to its field.
   */
  public TermPointerBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView number,
      @NonNull AppCompatTextView pointer, @NonNull AppCompatTextView term) {
    this.root = root;
    this.number = number;
    this.pointer = pointer;
    this.term = term;
  }

  @NonNull
  public static TermPointerBinding bind(@NonNull View root) {
    int id;
    missingId: {
      id = R.id.number;
      AppCompatTextView number = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.pointer;
      AppCompatTextView pointer = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (pointer == null) {
        break missingId;
      }

      id = R.id.term;
      AppCompatTextView term = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (term == null) {
        break missingId;
      }

      return new TermPointerBinding((ConstraintLayout) root, number, pointer, term);
    }
    // id keeps the ID of the lookup that failed, for example R.id.pointer when number is found but
    // pointer is not.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
