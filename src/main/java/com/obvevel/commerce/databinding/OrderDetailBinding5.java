/*
 * Binds an order payment summary held in a MaterialCardView: a payment method text, total,
 * discount and payable amounts, advance and balance labels, two constraint Groups and an action
 * button. bind looks up ten children of the card in a fixed order and returns a binding only when
 * all are found; the first absent id ends the search and is reported by name. getRoot returns the
 * card itself, while rootLayout is a separate inner ConstraintLayout found by id.
 */
package com.obvevel.commerce.databinding;

import com.obvevel.commerce.R;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class OrderDetailBinding5 implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * Groups set the visibility of the views they list, so hiding codGroup or discountGroup hides a
   * set of views at once.
   */
  @NonNull
  public final Group codGroup;

  /**
   * Unlike rootView, this layout is a child looked up under R.id.rootLayout, so constraint changes
   * apply to it and not to the card returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialTextView paymentMethodText;

  @NonNull
  public final MaterialTextView totalAmountText;

  @NonNull
  public final MaterialTextView discountText;

  @NonNull
  public final MaterialTextView payableText;

  @NonNull
  public final MaterialTextView advanceLabel;

  @NonNull
  public final MaterialTextView balanceLabel;

  @NonNull
  public final Group discountGroup;

  @NonNull
  public final MaterialButton actionButton;

  public OrderDetailBinding5(@NonNull MaterialCardView rootView,
      @NonNull Group codGroup, @NonNull ConstraintLayout rootLayout,
      @NonNull MaterialTextView paymentMethodText, @NonNull MaterialTextView totalAmountText,
      @NonNull MaterialTextView discountText, @NonNull MaterialTextView payableText,
      @NonNull MaterialTextView advanceLabel, @NonNull MaterialTextView balanceLabel,
      @NonNull Group discountGroup,
      @NonNull MaterialButton actionButton) {
    this.rootView = rootView;
    this.codGroup = codGroup;
    this.rootLayout = rootLayout;
    this.paymentMethodText = paymentMethodText;
    this.totalAmountText = totalAmountText;
    this.discountText = discountText;
    this.payableText = payableText;
    this.advanceLabel = advanceLabel;
    this.balanceLabel = balanceLabel;
    this.discountGroup = discountGroup;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailBinding5 bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id on the view that failed; if
    // payableText is missing, the five earlier lookups succeed and the message names
    // R.id.payableText.
    missingId: {
      id = R.id.codGroup;
      Group codGroup = ViewBindings.findChildViewById(rootView, id);
      if (codGroup == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.paymentMethodText;
      MaterialTextView paymentMethodText = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodText == null) {
        break missingId;
      }

      id = R.id.totalAmountText;
      MaterialTextView totalAmountText = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountText == null) {
        break missingId;
      }

      id = R.id.discountText;
      MaterialTextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.payableText;
      MaterialTextView payableText = ViewBindings.findChildViewById(rootView, id);
      if (payableText == null) {
        break missingId;
      }

      id = R.id.advanceLabel;
      MaterialTextView advanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (advanceLabel == null) {
        break missingId;
      }

      id = R.id.balanceLabel;
      MaterialTextView balanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (balanceLabel == null) {
        break missingId;
      }

      id = R.id.discountGroup;
      Group discountGroup = ViewBindings.findChildViewById(rootView, id);
      if (discountGroup == null) {
        break missingId;
      }

      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The cast requires the passed root to be a MaterialCardView; any other root type throws
      // ClassCastException even after all ten lookups succeed.
      return new OrderDetailBinding5((MaterialCardView) rootView, codGroup, rootLayout, paymentMethodText, totalAmountText, discountText, payableText, advanceLabel, balanceLabel, discountGroup, actionButton);
    }
    // The failure surfaces as a NullPointerException carrying the full resource name, so a caller
    // catching that type sees which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
