/*
 * Holds typed references to the views of the shipment_details_child layout so callers need no id
 * lookups of their own. inflate builds the view tree and hands its root to bind, which finds each
 * required child by id in a fixed order and stops at the first one that is absent. When all are
 * found, bind passes them to the constructor, which stores them and also looks up two more views
 * inside the downloadPackage card. getRoot returns the ConstraintLayout at the top of the tree.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class ShipmentDetailsChildBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView orderHeading;

  @NonNull
  public final AppCompatImageView navigationIcon;

  @NonNull
  public final MaterialTextView pickupAddTxt;

  @NonNull
  public final MaterialTextView deliverLocTxt;

  @NonNull
  public final MaterialTextView invoiceValTxt;

  @NonNull
  public final MaterialTextView eWayBillLink;

  @NonNull
  public final View learnEWayBill;

  @NonNull
  public final View parcelDetails;

  @NonNull
  public final MaterialTextView weightValue;

  @NonNull
  public final MaterialTextView boxNumValue;

  /**
   * Card that holds downloadIcon and downLoadText; the constructor searches only inside this card
   * for those two.
   */
  @NonNull
  public final MaterialCardView downloadPackage;

  /**
   * Not a constructor parameter: it is looked up under downloadPackage at construction time, so
   * bind's missing-view check does not cover it.
   */
  @NonNull
  public final View downloadIcon;

  @NonNull
  public final MaterialTextView downLoadText;

  @NonNull
  public final MaterialTextView shipmentLabelNotAvlbl;

  @NonNull
  public final View configuration;

  /**
   * Takes fourteen views in field order; downloadIcon and downLoadText are derived from
   * downloadPackage instead. Many parameters share the MaterialTextView type, so swapping two of
   * them compiles and shows each text in the other's place.
   */
  public ShipmentDetailsChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView orderHeading, @NonNull AppCompatImageView navigationIcon,
      @NonNull MaterialTextView pickupAddTxt, @NonNull MaterialTextView deliverLocTxt,
      @NonNull MaterialTextView invoiceValTxt, @NonNull MaterialTextView eWayBillLink,
      @NonNull View learnEWayBill, @NonNull View parcelDetails,
      @NonNull MaterialTextView weightValue, @NonNull MaterialTextView boxNumValue,
      @NonNull MaterialCardView downloadPackage, @NonNull MaterialTextView shipmentLabelNotAvlbl,
      @NonNull View configuration) {
    this.rootView = rootView;
    this.orderHeading = orderHeading;
    this.navigationIcon = navigationIcon;
    this.pickupAddTxt = pickupAddTxt;
    this.deliverLocTxt = deliverLocTxt;
    this.invoiceValTxt = invoiceValTxt;
    this.eWayBillLink = eWayBillLink;
    this.learnEWayBill = learnEWayBill;
    this.parcelDetails = parcelDetails;
    this.weightValue = weightValue;
    this.boxNumValue = boxNumValue;
    this.downloadPackage = downloadPackage;
    // Searched from the card rather than from rootView, so only the card and its descendants are
    // matched, not a view with the same id elsewhere in the layout.
    this.downloadIcon = downloadPackage.findViewById(R.id.downloadIcon);
    this.downLoadText = downloadPackage.findViewById(R.id.downLoadText);
    this.shipmentLabelNotAvlbl = shipmentLabelNotAvlbl;
    this.configuration = configuration;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShipmentDetailsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so parent only supplies layout params
    // here; the view is added by hand just below, before bind runs.
    View root = inflater.inflate(R.layout.shipment_details_child, parent, false);
    // When true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may throw for a missing child, in which case a root already added to parent stays
    // there.
    return bind(root);
  }

  @NonNull
  public static ShipmentDetailsChildBinding bind(@NonNull View rootView) {
    // Keeps the id currently being looked up, so after a break it still holds the first id that
    // was not found.
    int id;
    // Labeled block: each failed lookup breaks out to the throw after it, and the return inside is
    // reached only when every lookup succeeds.
    missingId: {
      id = R.id.orderHeading;
      MaterialTextView orderHeading = ViewBindings.findChildViewById(rootView, id);
      if (orderHeading == null) {
        break missingId;
      }

      id = R.id.navigationIcon;
      AppCompatImageView navigationIcon = ViewBindings.findChildViewById(rootView, id);
      if (navigationIcon == null) {
        break missingId;
      }

      id = R.id.pickupAddTxt;
      MaterialTextView pickupAddTxt = ViewBindings.findChildViewById(rootView, id);
      if (pickupAddTxt == null) {
        break missingId;
      }

      id = R.id.deliverLocTxt;
      MaterialTextView deliverLocTxt = ViewBindings.findChildViewById(rootView, id);
      if (deliverLocTxt == null) {
        break missingId;
      }

      id = R.id.invoiceValTxt;
      MaterialTextView invoiceValTxt = ViewBindings.findChildViewById(rootView, id);
      if (invoiceValTxt == null) {
        break missingId;
      }

      id = R.id.eWayBillLink;
      MaterialTextView eWayBillLink = ViewBindings.findChildViewById(rootView, id);
      if (eWayBillLink == null) {
        break missingId;
      }

      id = R.id.learnEWayBill;
      View learnEWayBill = ViewBindings.findChildViewById(rootView, id);
      if (learnEWayBill == null) {
        break missingId;
      }

      id = R.id.parcelDetails;
      View parcelDetails = ViewBindings.findChildViewById(rootView, id);
      if (parcelDetails == null) {
        break missingId;
      }

      id = R.id.weightValue;
      MaterialTextView weightValue = ViewBindings.findChildViewById(rootView, id);
      if (weightValue == null) {
        break missingId;
      }

      id = R.id.boxNumValue;
      MaterialTextView boxNumValue = ViewBindings.findChildViewById(rootView, id);
      if (boxNumValue == null) {
        break missingId;
      }

      id = R.id.downloadPackage;
      MaterialCardView downloadPackage = ViewBindings.findChildViewById(rootView, id);
      if (downloadPackage == null) {
        break missingId;
      }

      id = R.id.shipmentLabelNotAvlbl;
      MaterialTextView shipmentLabelNotAvlbl = ViewBindings.findChildViewById(rootView, id);
      if (shipmentLabelNotAvlbl == null) {
        break missingId;
      }

      id = R.id.configuration;
      View configuration = ViewBindings.findChildViewById(rootView, id);
      if (configuration == null) {
        break missingId;
      }

      // The cast runs only after every child was found; a root of another type fails here with
      // ClassCastException instead of the missing-view error.
      return new ShipmentDetailsChildBinding((ConstraintLayout) rootView, orderHeading,
          navigationIcon, pickupAddTxt, deliverLocTxt, invoiceValTxt, eWayBillLink, learnEWayBill,
          parcelDetails, weightValue, boxNumValue, downloadPackage, shipmentLabelNotAvlbl,
          configuration);
    }
    // getResourceName gives the full package:type/entry form; for example, with orderHeading
    // present and navigationIcon absent, the message ends in :id/navigationIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
