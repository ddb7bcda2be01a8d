/*
 * Binds an existing settlement row view: bind checks nine children in order, keeps six text views,
 * and throws on the first one absent. Three of the lookups, the calendar container, the grey line
 * and the arrow image, only gate success, since no field stores them.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class SettlementItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialTextView amountText;

  @NonNull
  public final MaterialTextView chargesText;

  @NonNull
  public final MaterialTextView dateText;

  @NonNull
  public final MaterialTextView idText;

  @NonNull
  public final MaterialTextView monthText;

  @NonNull
  public final MaterialTextView utrText;

  /**
   * Constructor order is date, month, charges, amount, id, utr. All six are MaterialTextView, so
   * swapped arguments compile and put each text in the wrong view.
   */
  public SettlementItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView dateText, @NonNull MaterialTextView monthText,
      @NonNull MaterialTextView chargesText, @NonNull MaterialTextView amountText,
      @NonNull MaterialTextView idText, @NonNull MaterialTextView utrText) {
    this.rootLayout = rootView;
    this.amountText = amountText;
    this.chargesText = chargesText;
    this.dateText = dateText;
    this.idText = idText;
    this.monthText = monthText;
    this.utrText = utrText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SettlementItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order calenderView, dateText, greyLine, imageArrow, monthText,
      // orderChargesText, settlementAmountText, settlementIdText, utrText.
      id = R.id.calenderView;
      ConstraintLayout calenderView = ViewBindings.findChildViewById(rootView, id);
      if (calenderView == null) {
        break missingId;
      }

      id = R.id.dateText;
      MaterialTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.greyLine;
      // greyLine is typed as plain View, so any view class with that id passes.
      View greyLine = ViewBindings.findChildViewById(rootView, id);
      if (greyLine == null) {
        break missingId;
      }

      id = R.id.imageArrow;
      AppCompatImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.monthText;
      MaterialTextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      // Layout ids and field names differ: orderChargesText fills chargesText,
      // settlementAmountText fills amountText, and settlementIdText fills idText.
      id = R.id.orderChargesText;
      MaterialTextView orderChargesText = ViewBindings.findChildViewById(rootView, id);
      if (orderChargesText == null) {
        break missingId;
      }

      id = R.id.settlementAmountText;
      MaterialTextView settlementAmountText = ViewBindings.findChildViewById(rootView, id);
      if (settlementAmountText == null) {
        break missingId;
      }

      id = R.id.settlementIdText;
      MaterialTextView settlementIdText = ViewBindings.findChildViewById(rootView, id);
      if (settlementIdText == null) {
        break missingId;
      }

      id = R.id.utrText;
      MaterialTextView utrText = ViewBindings.findChildViewById(rootView, id);
      if (utrText == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // all nine lookups have passed.
      return new SettlementItemViewBinding((ConstraintLayout) rootView, dateText, monthText,
          orderChargesText, settlementAmountText, settlementIdText, utrText);
    }
    // For example, with greyLine and utrText both absent, id holds R.id.greyLine here, since
    // greyLine is checked third and utrText last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
