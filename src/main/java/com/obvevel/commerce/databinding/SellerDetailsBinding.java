/*
 * Binds a seller block under a constraint root: a checkbox, two error texts each in its own
 * holder, a product list, a slab message and a visit text. bind walks thirteen IDs in a fixed
 * order, casting the root partway through; it builds the binding only when every one is found,
 * otherwise it throws with the name of the first missing ID.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class SellerDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout sellerRoot;

  @NonNull
  public final AppCompatCheckBox selectCheckBox;

  @NonNull
  public final MaterialTextView errorText;

  @NonNull
  public final ConstraintLayout errorHolder;

  @NonNull
  public final MaterialTextView errorMovText;

  @NonNull
  public final ConstraintLayout errorMovHolder;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final MaterialTextView slabMessageText;

  @NonNull
  public final MaterialTextView visitText;

  public SellerDetailsBinding(@NonNull ConstraintLayout sellerRoot,
      @NonNull AppCompatCheckBox selectCheckBox, @NonNull MaterialTextView errorText,
      @NonNull ConstraintLayout errorHolder, @NonNull MaterialTextView errorMovText,
      @NonNull ConstraintLayout errorMovHolder, @NonNull RecyclerView productList,
      @NonNull MaterialTextView slabMessageText, @NonNull MaterialTextView visitText) {
    this.sellerRoot = sellerRoot;
    this.selectCheckBox = selectCheckBox;
    this.errorText = errorText;
    this.errorHolder = errorHolder;
    this.errorMovText = errorMovText;
    this.errorMovHolder = errorMovHolder;
    this.productList = productList;
    this.slabMessageText = slabMessageText;
    this.visitText = visitText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return sellerRoot;
  }

  @NonNull
  public static SellerDetailsBinding bind(@NonNull View rootView) {
    int id;
    // No ID is looked up after a miss, so only the earliest missing view appears in the error even
    // when several are absent.
    missingId: {
      // Barriers are constraint helpers, yet they are found by ID like visible children, and a
      // missing one stops binding as well.
      id = R.id.barrierErrorHolder;
      Barrier barrierErrorHolder = ViewBindings.findChildViewById(rootView, id);
      if (barrierErrorHolder == null) {
        break missingId;
      }

      id = R.id.barrierSellerDetails;
      Barrier barrierSellerDetails = ViewBindings.findChildViewById(rootView, id);
      if (barrierSellerDetails == null) {
        break missingId;
      }

      // The root is cast after the two barrier checks, so a root that is not a ConstraintLayout
      // throws ClassCastException only if both barriers were found; otherwise the missing-ID error
      // comes first.
      ConstraintLayout sellerRoot = (ConstraintLayout) rootView;

      id = R.id.cbSMEName;
      AppCompatCheckBox selectCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckBox == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is looked up as plain View, so any view type with this ID satisfies the check.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.error;
      MaterialTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // The error text and its holder are checked separately, so the message names whichever of
      // the two is absent.
      id = R.id.errorHolder;
      ConstraintLayout errorHolder = ViewBindings.findChildViewById(rootView, id);
      if (errorHolder == null) {
        break missingId;
      }

      id = R.id.errorMov;
      MaterialTextView errorMovText = ViewBindings.findChildViewById(rootView, id);
      if (errorMovText == null) {
        break missingId;
      }

      id = R.id.errorMovHolder;
      ConstraintLayout errorMovHolder = ViewBindings.findChildViewById(rootView, id);
      if (errorMovHolder == null) {
        break missingId;
      }

      id = R.id.rvProductsList;
      RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.sellerView;
      ConstraintLayout sellerView = ViewBindings.findChildViewById(rootView, id);
      if (sellerView == null) {
        break missingId;
      }

      id = R.id.textMinOrder;
      MaterialTextView textMinOrder = ViewBindings.findChildViewById(rootView, id);
      if (textMinOrder == null) {
        break missingId;
      }

      id = R.id.textSellerSlabMessage;
      MaterialTextView slabMessageText = ViewBindings.findChildViewById(rootView, id);
      if (slabMessageText == null) {
        break missingId;
      }

      id = R.id.txtVisit;
      MaterialTextView visitText = ViewBindings.findChildViewById(rootView, id);
      if (visitText == null) {
        break missingId;
      }

      // Arguments follow the constructor's order: sellerRoot, the checkbox, the two error
      // text-and-holder pairs, the list, then the slab and visit texts.
      return new SellerDetailsBinding(sellerRoot, selectCheckBox, errorText, errorHolder,
          errorMovText, errorMovHolder, productList, slabMessageText, visitText);
    }
    // For an absent txtVisit, the message ends with id/txtVisit after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
