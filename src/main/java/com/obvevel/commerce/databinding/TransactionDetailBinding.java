/*
 * Binds an existing transaction detail view. bind looks up each required child of the constraint
 * layout root in a fixed order and stops with a NullPointerException naming the first absent id.
 * Otherwise it casts the root and stores six text views in final fields. The constructor alone
 * performs no lookups.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class TransactionDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView dueDate;

  @NonNull
  public final MaterialTextView sellerName;

  @NonNull
  public final MaterialTextView textErrorMessage;

  @NonNull
  public final MaterialTextView transactionCost;

  @NonNull
  public final MaterialTextView transactionId;

  @NonNull
  public final MaterialTextView transactionStatus;

  /**
   * All six detail views share the MaterialTextView type, so arguments passed in the wrong
   * position compile and bind to the wrong fields.
   */
  public TransactionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView dueDate, @NonNull MaterialTextView sellerName,
      @NonNull MaterialTextView textErrorMessage, @NonNull MaterialTextView transactionCost,
      @NonNull MaterialTextView transactionId, @NonNull MaterialTextView transactionStatus) {
    this.rootView = rootView;
    this.dueDate = dueDate;
    this.sellerName = sellerName;
    this.textErrorMessage = textErrorMessage;
    this.transactionCost = transactionCost;
    this.transactionId = transactionId;
    this.transactionStatus = transactionStatus;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * rootView must already be inflated and must be a ConstraintLayout for the final cast to
   * succeed; the children are searched for beneath it.
   */
  @NonNull
  public static TransactionDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.appCompatTextView;
      MaterialTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.dueDate;
      // A found view with this id but another class fails with a ClassCastException on assignment
      // rather than reaching the missing-id path.
      MaterialTextView dueDate = ViewBindings.findChildViewById(rootView, id);
      if (dueDate == null) {
        break missingId;
      }

      id = R.id.payNow;
      MaterialButton payNow = ViewBindings.findChildViewById(rootView, id);
      if (payNow == null) {
        break missingId;
      }

      id = R.id.sellerName;
      MaterialTextView sellerName = ViewBindings.findChildViewById(rootView, id);
      if (sellerName == null) {
        break missingId;
      }

      id = R.id.textErrorMessage;
      MaterialTextView textErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (textErrorMessage == null) {
        break missingId;
      }

      id = R.id.transactionCost;
      MaterialTextView transactionCost = ViewBindings.findChildViewById(rootView, id);
      if (transactionCost == null) {
        break missingId;
      }

      id = R.id.transactionId;
      MaterialTextView transactionId = ViewBindings.findChildViewById(rootView, id);
      if (transactionId == null) {
        break missingId;
      }

      // This is the last check, so reaching the return below means every required id was found.
      id = R.id.transactionStatus;
      MaterialTextView transactionStatus = ViewBindings.findChildViewById(rootView, id);
      if (transactionStatus == null) {
        break missingId;
      }

      return new TransactionDetailBinding((ConstraintLayout) rootView, dueDate, sellerName,
          textErrorMessage, transactionCost, transactionId, transactionStatus);
    }
    // The id variable still holds the lookup that failed, so a missing sellerName yields a message
    // ending in "id/sellerName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
