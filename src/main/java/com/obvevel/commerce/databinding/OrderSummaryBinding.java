/*
 * Holds typed references to the three text views of a summary for advance percentage, maximum
 * order and minimum order, under a ConstraintLayout. bind takes an already inflated view and
 * checks the required children in a fixed order. It then either returns the binding or throws a
 * NullPointerException that names the first missing child.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class OrderSummaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView txtAdvancePercentage;

  @NonNull
  public final MaterialTextView txtMaxOrder;

  @NonNull
  public final MaterialTextView txtMinOrder;

  public OrderSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView txtAdvancePercentage, @NonNull MaterialTextView txtMaxOrder,
      @NonNull MaterialTextView txtMinOrder) {
    this.rootView = rootView;
    this.txtAdvancePercentage = txtAdvancePercentage;
    this.txtMaxOrder = txtMaxOrder;
    this.txtMinOrder = txtMinOrder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two guidelines, glMaxOrder and glMinOrder, are checked first and must exist, but no field
   * keeps either of them.
   */
  @NonNull
  public static OrderSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      Guideline glMaxOrder = ViewBindings.findChildViewById(rootView, R.id.glMaxOrder);
      if (glMaxOrder == null) {
        id = R.id.glMaxOrder;
        break missingId;
      }

      Guideline glMinOrder = ViewBindings.findChildViewById(rootView, R.id.glMinOrder);
      if (glMinOrder == null) {
        id = R.id.glMinOrder;
        break missingId;
      }

      // The three text lookups follow the guidelines, so a layout missing both glMinOrder and
      // txtMinOrder reports glMinOrder.
      MaterialTextView txtAdvancePercentage = ViewBindings.findChildViewById(rootView, R.id.txtAdvancePercentage);
      if (txtAdvancePercentage == null) {
        id = R.id.txtAdvancePercentage;
        break missingId;
      }

      MaterialTextView txtMaxOrder = ViewBindings.findChildViewById(rootView, R.id.txtMaxOrder);
      if (txtMaxOrder == null) {
        id = R.id.txtMaxOrder;
        break missingId;
      }

      MaterialTextView txtMinOrder = ViewBindings.findChildViewById(rootView, R.id.txtMinOrder);
      if (txtMinOrder == null) {
        id = R.id.txtMinOrder;
        break missingId;
      }

      // The root must be a ConstraintLayout. The cast is the last step, so a wrongly typed root
      // passes every lookup and then fails with ClassCastException.
      return new OrderSummaryBinding((ConstraintLayout) rootView, txtAdvancePercentage, txtMaxOrder,
          txtMinOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
