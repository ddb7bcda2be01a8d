/*
 * Binds one order row of a manifest layout: six text views for amount, count, ID, state, shipping
 * value and weight under a ConstraintLayout root. bind looks up a divider and the six texts in
 * order and builds the binding only when all seven are found. Otherwise it throws a
 * NullPointerException that names the first missing ID. The root field is named rootLayout here,
 * and getRoot returns it.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class ManifestOrderItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialTextView textOrderAmount;

  @NonNull
  public final MaterialTextView textOrderCount;

  @NonNull
  public final MaterialTextView textOrderId;

  @NonNull
  public final MaterialTextView textOrderState;

  @NonNull
  public final MaterialTextView textShippingValue;

  @NonNull
  public final MaterialTextView textWeight;

  public ManifestOrderItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull MaterialTextView textOrderAmount, @NonNull MaterialTextView textOrderCount,
      @NonNull MaterialTextView textOrderId, @NonNull MaterialTextView textOrderState,
      @NonNull MaterialTextView textShippingValue, @NonNull MaterialTextView textWeight) {
    this.rootLayout = rootLayout;
    this.textOrderAmount = textOrderAmount;
    this.textOrderCount = textOrderCount;
    this.textOrderId = textOrderId;
    this.textOrderState = textOrderState;
    this.textShippingValue = textShippingValue;
    this.textWeight = textWeight;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * The parameter is the inflated layout root; it must be a ConstraintLayout for the final cast to
   * succeed.
   */
  @NonNull
  public static ManifestOrderItemBinding bind(@NonNull View rootLayout) {
    int id;
    // Checks run top to bottom and stop at the first failure, so with textOrderId and textWeight
    // both missing, only textOrderId is reported.
    missingId: {
      id = R.id.divider;
      // The divider is required to exist but is not stored, so a layout without it cannot be bound
      // even though the binding never exposes it.
      View divider = ViewBindings.findChildViewById(rootLayout, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.textOrderAmount;
      MaterialTextView textOrderAmount = ViewBindings.findChildViewById(rootLayout, id);
      if (textOrderAmount == null) {
        break missingId;
      }

      id = R.id.textOrderCount;
      MaterialTextView textOrderCount = ViewBindings.findChildViewById(rootLayout, id);
      if (textOrderCount == null) {
        break missingId;
      }

      id = R.id.textOrderId;
      MaterialTextView textOrderId = ViewBindings.findChildViewById(rootLayout, id);
      if (textOrderId == null) {
        break missingId;
      }

      id = R.id.textOrderState;
      MaterialTextView textOrderState = ViewBindings.findChildViewById(rootLayout, id);
      if (textOrderState == null) {
        break missingId;
      }

      id = R.id.textShippingValue;
      MaterialTextView textShippingValue = ViewBindings.findChildViewById(rootLayout, id);
      if (textShippingValue == null) {
        break missingId;
      }

      id = R.id.textWeight;
      MaterialTextView textWeight = ViewBindings.findChildViewById(rootLayout, id);
      if (textWeight == null) {
        break missingId;
      }

      return new ManifestOrderItemBinding((ConstraintLayout) rootLayout, textOrderAmount, textOrderCount,
          textOrderId, textOrderState, textShippingValue, textWeight);
    }
    // Reached only by a break, with id left at the ID whose lookup returned null; getResourceName
    // turns it into the full resource name for the message.
    String missingId = rootLayout.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
