/*
 * Binds an existing view to its single heading text, requiring a ConstraintLayout root and a child
 * with id headingTxt.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class HeadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView headingText;

  public HeadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView headingText) {
    this.rootView = rootView;
    this.headingText = headingText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks below rootView, not at rootView itself, for headingTxt. When it is missing, the block
   * breaks and the method throws NullPointerException naming that id, so a successful return
   * always carries a non-null headingText.
   */
  @NonNull
  public static HeadingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.headingTxt;
      MaterialTextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here.
      return new HeadingBinding((ConstraintLayout) rootView, headingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
