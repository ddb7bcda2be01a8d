/*
 * Binds an already inflated advance-payment card, whose root must be a MaterialCardView, to a
 * typed holder of three text views. bind looks up four children by ID in a fixed order and leaves
 * the labeled block at the first one that is absent. It then turns that ID into its resource name
 * for a NullPointerException. When all four are found, it casts the root and calls the
 * constructor, which just stores the references; getRoot returns the card.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class AdvancePaymentBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView btnAdvanceInfo;

  @NonNull
  public final MaterialTextView textAdvanceAmount;

  @NonNull
  public final MaterialTextView textAdvanceMessage;

  public AdvancePaymentBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView btnAdvanceInfo, @NonNull MaterialTextView textAdvanceAmount,
      @NonNull MaterialTextView textAdvanceMessage) {
    this.rootView = rootView;
    this.btnAdvanceInfo = btnAdvanceInfo;
    this.textAdvanceAmount = textAdvanceAmount;
    this.textAdvanceMessage = textAdvanceMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView is the inflated card. A root of any other type fails the cast with
   * ClassCastException, but only after every lookup has passed.
   */
  @NonNull
  public static AdvancePaymentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Code after this block runs only when a break fired, so id names the first view that could
    // not be found and the later lookups never ran.
    missingId: {
      id = R.id.clAdvancePayment;
      ConstraintLayout clAdvancePayment = ViewBindings.findChildViewById(rootView, id);
      if (clAdvancePayment == null) {
        break missingId;
      }

      id = R.id.txtAdvanceAlert;
      MaterialTextView txtAdvanceAlert = ViewBindings.findChildViewById(rootView, id);
      if (txtAdvanceAlert == null) {
        break missingId;
      }

      id = R.id.txtAdvanceAmount;
      MaterialTextView txtAdvanceAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAdvanceAmount == null) {
        break missingId;
      }

      id = R.id.txtAdvanceDetail;
      MaterialTextView txtAdvanceDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtAdvanceDetail == null) {
        break missingId;
      }

      // The lookup results map to fields by position: txtAdvanceAlert to btnAdvanceInfo,
      // txtAdvanceAmount to textAdvanceAmount, txtAdvanceDetail to textAdvanceMessage.
      return new AdvancePaymentBinding((MaterialCardView) rootView, txtAdvanceAlert,
          txtAdvanceAmount, txtAdvanceDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
