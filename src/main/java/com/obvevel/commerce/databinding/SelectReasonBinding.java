/*
 * Binds a row made of a radio button and a text view under a ConstraintLayout root. bind checks
 * the radio button first, then the text, and throws a NullPointerException naming the first id it
 * cannot find; on success getRoot returns the root that was passed in.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class SelectReasonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioButton radioSelectReason;

  @NonNull
  public final MaterialTextView selectReasonText;

  public SelectReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton radioSelectReason, @NonNull MaterialTextView selectReasonText) {
    this.rootView = rootView;
    this.radioSelectReason = radioSelectReason;
    this.selectReasonText = selectReasonText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectReasonBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // If the radio button is missing, id still holds radio_select_reason at the break, so the text
    // view is never searched and the error names the radio button.
    missingId: {
      id = R.id.radio_select_reason;
      RadioButton radioSelectReason = ViewBindings.findChildViewById(rootView, id);
      if (radioSelectReason == null) {
        break missingId;
      }

      id = R.id.txt_select_reason;
      MaterialTextView selectReasonText = ViewBindings.findChildViewById(rootView, id);
      if (selectReasonText == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout.
      return new SelectReasonBinding((ConstraintLayout) rootView, radioSelectReason,
          selectReasonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
