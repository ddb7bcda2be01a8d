/*
 * Binds a repayment list row under a ConstraintLayout with due date, cost, repayment id and seller
 * name texts. bind checks five children in order, throws on the first missing id, and keeps four
 * of them. appCompatTextView must exist but is dropped after the check.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class RepaymentItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView reDueDate;

  @NonNull
  public final MaterialTextView repaymentCost;

  @NonNull
  public final MaterialTextView repaymentId;

  @NonNull
  public final MaterialTextView sellerName;

  public RepaymentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView reDueDate, @NonNull MaterialTextView repaymentCost,
      @NonNull MaterialTextView repaymentId, @NonNull MaterialTextView sellerName) {
    this.rootView = rootView;
    this.reDueDate = reDueDate;
    this.repaymentCost = repaymentCost;
    this.repaymentId = repaymentId;
    this.sellerName = sellerName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RepaymentItemBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      // Checked first but not stored, so its absence fails the bind before any field view is
      // looked up. Its view must also be a MaterialTextView, since the assignment casts it.
      id = R.id.appCompatTextView;
      MaterialTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.reDueDate;
      MaterialTextView reDueDate = ViewBindings.findChildViewById(rootView, id);
      if (reDueDate == null) {
        break missingId;
      }

      id = R.id.repaymentCost;
      MaterialTextView repaymentCost = ViewBindings.findChildViewById(rootView, id);
      if (repaymentCost == null) {
        break missingId;
      }

      id = R.id.repaymentId;
      MaterialTextView repaymentId = ViewBindings.findChildViewById(rootView, id);
      if (repaymentId == null) {
        break missingId;
      }

      id = R.id.sellerName;
      MaterialTextView sellerName = ViewBindings.findChildViewById(rootView, id);
      if (sellerName == null) {
        break missingId;
      }

      // The root cast happens last, after all five children are found.
      return new RepaymentItemBinding((ConstraintLayout) rootView, reDueDate, repaymentCost,
          repaymentId, sellerName);
    }
    // Example: a row missing only sellerName passes four checks and reports sellerName's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
