/*
 * Binds a card whose root is a CardView: bind checks five ids in order, keeps three
 * MaterialTextViews and builds the binding only when all five exist. clPriceDetails and
 * viewSeparator are checked but not stored, so the layout must still contain them. There is no
 * inflate method here, so the card must already be inflated.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class SellerDetailsCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final MaterialTextView gstNumber;

  @NonNull
  public final MaterialTextView textSellerChildHeader;

  @NonNull
  public final MaterialTextView textSellerName;

  public SellerDetailsCardBinding(@NonNull CardView rootView,
      @NonNull MaterialTextView gstNumber, @NonNull MaterialTextView textSellerChildHeader,
      @NonNull MaterialTextView textSellerName) {
    this.rootView = rootView;
    this.gstNumber = gstNumber;
    this.textSellerChildHeader = textSellerChildHeader;
    this.textSellerName = textSellerName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Takes an already-inflated view; the cast at the end requires it to be a CardView, and every id
   * is searched only among its descendants.
   */
  @NonNull
  public static SellerDetailsCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.clPriceDetails;
      ConstraintLayout clPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (clPriceDetails == null) {
        break missingId;
      }

      id = R.id.gstNumber;
      MaterialTextView gstNumber = ViewBindings.findChildViewById(rootView, id);
      if (gstNumber == null) {
        break missingId;
      }

      id = R.id.textSellerChildHeader;
      MaterialTextView textSellerChildHeader = ViewBindings.findChildViewById(rootView, id);
      if (textSellerChildHeader == null) {
        break missingId;
      }

      id = R.id.textSellerName;
      MaterialTextView textSellerName = ViewBindings.findChildViewById(rootView, id);
      if (textSellerName == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // Reached only after all five checks pass; a root that is not a CardView throws
      // ClassCastException here.
      return new SellerDetailsCardBinding((CardView) rootView, gstNumber, textSellerChildHeader,
          textSellerName);
    }
    // For a missing separator the message ends in id/viewSeparator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
