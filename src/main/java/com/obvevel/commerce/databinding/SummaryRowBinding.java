/*
 * Binds an existing ConstraintLayout holding four MaterialTextViews. bind searches for them by ID
 * in order and exits the labeled block on the first null, otherwise building the binding. The code
 * after the block turns the ID it kept into an exception message.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class SummaryRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView textOne;

  @NonNull
  public final MaterialTextView textTwo;

  @NonNull
  public final MaterialTextView textThree;

  @NonNull
  public final MaterialTextView textFour;

  public SummaryRowBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView textOne,
      @NonNull MaterialTextView textTwo, @NonNull MaterialTextView textThree,
      @NonNull MaterialTextView textFour) {
    this.rootView = rootView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Only bind checks that the views are present. Calling the constructor directly skips every
   * check.
   */
  @NonNull
  public static SummaryRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textOne;
      // findChildViewById is generic here, so no explicit cast is written. A found view that is
      // not a MaterialTextView still throws ClassCastException at this assignment.
      MaterialTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }
      id = R.id.textTwo;
      MaterialTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }
      id = R.id.textThree;
      MaterialTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }
      id = R.id.textFour;
      MaterialTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }
      // The root cast is the last step, reached only when all four lookups succeed.
      return new SummaryRowBinding((ConstraintLayout) rootView, textOne, textTwo, textThree, textFour);
    }
    // With textOne and textTwo present and textThree absent, id holds R.id.textThree. That name is
    // reported even if textFour is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
