/*
 * Connects the purchase_order_frag layout to typed fields. inflate builds the view tree and hands
 * its root to bind, which looks up twenty required child views by id and passes them, with the
 * root, to the constructor. Every field is final and is set once in the constructor, and getRoot
 * returns the same root that bind received. bind stops at the first id it cannot find and throws,
 * so a caller either gets every view or an exception, never a partly filled binding.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class PurchaseOrderFragBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView homePageText;

  @NonNull
  public final MaterialTextView smeName;

  @NonNull
  public final MaterialTextView totalAmount;

  @NonNull
  public final MaterialTextView advancePaidValue;

  @NonNull
  public final MaterialTextView invoiceNumber;

  @NonNull
  public final MaterialTextView invoiceAmount;

  @NonNull
  public final MaterialTextView dueDate;

  @NonNull
  public final MaterialTextView invoiceNumPdf;

  @NonNull
  public final MaterialTextView invoiceNum;

  @NonNull
  public final MaterialTextView deliverAddress;

  /**
   * A ConstraintLayout Group, so setting its visibility applies to the views it references in the
   * layout rather than to a single widget.
   */
  @NonNull
  public final Group groupDeliveryCharge;

  /**
   * Typed as plain View, like incorrectInvoice and downloadInvoice, so callers get only the View
   * API for it, such as click listeners and visibility.
   */
  @NonNull
  public final View deliveryChargeTag;

  @NonNull
  public final MaterialTextView deliveryChargeValue;

  @NonNull
  public final MaterialButton doneBtn;

  @NonNull
  public final View incorrectInvoice;

  @NonNull
  public final MaterialTextView txtLabelIncorrectInvoice;

  @NonNull
  public final MaterialButton filterButton;

  @NonNull
  public final View downloadInvoice;

  @NonNull
  public final AppCompatImageView imgTotalTooltip;

  @NonNull
  public final AppCompatImageView imgInvoiceTooltip;

  public PurchaseOrderFragBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView homePageText, @NonNull MaterialTextView smeName,
      @NonNull MaterialTextView totalAmount, @NonNull MaterialTextView advancePaidValue,
      @NonNull MaterialTextView invoiceNumber, @NonNull MaterialTextView invoiceAmount,
      @NonNull MaterialTextView dueDate, @NonNull MaterialTextView invoiceNumPdf,
      @NonNull MaterialTextView invoiceNum, @NonNull MaterialTextView deliverAddress,
      @NonNull Group groupDeliveryCharge, @NonNull View deliveryChargeTag,
      @NonNull MaterialTextView deliveryChargeValue, @NonNull MaterialButton doneBtn,
      @NonNull View incorrectInvoice, @NonNull MaterialTextView txtLabelIncorrectInvoice,
      @NonNull MaterialButton filterButton, @NonNull View downloadInvoice,
      @NonNull AppCompatImageView imgTotalTooltip, @NonNull AppCompatImageView imgInvoiceTooltip) {
    this.rootView = rootView;
    this.homePageText = homePageText;
    this.smeName = smeName;
    this.totalAmount = totalAmount;
    this.advancePaidValue = advancePaidValue;
    this.invoiceNumber = invoiceNumber;
    this.invoiceAmount = invoiceAmount;
    this.dueDate = dueDate;
    this.invoiceNumPdf = invoiceNumPdf;
    this.invoiceNum = invoiceNum;
    this.deliverAddress = deliverAddress;
    this.groupDeliveryCharge = groupDeliveryCharge;
    this.deliveryChargeTag = deliveryChargeTag;
    this.deliveryChargeValue = deliveryChargeValue;
    this.doneBtn = doneBtn;
    this.incorrectInvoice = incorrectInvoice;
    this.txtLabelIncorrectInvoice = txtLabelIncorrectInvoice;
    this.filterButton = filterButton;
    this.downloadInvoice = downloadInvoice;
    this.imgTotalTooltip = imgTotalTooltip;
    this.imgInvoiceTooltip = imgInvoiceTooltip;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseOrderFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false with the parent lets the parent supply layout parameters while the call still
    // returns the layout's own root. With true, LayoutInflater would return the parent instead,
    // and bind would cast the wrong view.
    View root = inflater.inflate(R.layout.purchase_order_frag, parent, false);
    // Attaching is done by hand after inflation, so when attachToParent is true the parent must be
    // non-null for addView to be called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the view was attached, so a missing id still throws after the root
    // has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static PurchaseOrderFragBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still names the view that was not
    // found, which is what the message below reports.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call straight to the
    // throw, without nesting twenty ifs.
    missingId: {
      id = R.id.homePageText;
      // findChildViewById is generic, so the result is cast to the local's type on assignment. A
      // view with this id but another class fails with ClassCastException rather than returning
      // null.
      MaterialTextView homePageText = ViewBindings.findChildViewById(rootView, id);
      if (homePageText == null) {
        break missingId;
      }

      id = R.id.smeName;
      MaterialTextView smeName = ViewBindings.findChildViewById(rootView, id);
      if (smeName == null) {
        break missingId;
      }

      id = R.id.totalAmount;
      MaterialTextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.advancePaidValue;
      MaterialTextView advancePaidValue = ViewBindings.findChildViewById(rootView, id);
      if (advancePaidValue == null) {
        break missingId;
      }

      id = R.id.invoiceNumber;
      MaterialTextView invoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNumber == null) {
        break missingId;
      }

      id = R.id.invoiceAmount;
      MaterialTextView invoiceAmount = ViewBindings.findChildViewById(rootView, id);
      if (invoiceAmount == null) {
        break missingId;
      }

      id = R.id.dueDate;
      MaterialTextView dueDate = ViewBindings.findChildViewById(rootView, id);
      if (dueDate == null) {
        break missingId;
      }

      id = R.id.invoiceNumPdf;
      MaterialTextView invoiceNumPdf = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNumPdf == null) {
        break missingId;
      }

      id = R.id.invoiceNum;
      MaterialTextView invoiceNum = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNum == null) {
        break missingId;
      }

      id = R.id.deliverAddress;
      MaterialTextView deliverAddress = ViewBindings.findChildViewById(rootView, id);
      if (deliverAddress == null) {
        break missingId;
      }

      // Lookups run in this fixed order, and the first miss ends the search. For example, if both
      // groupDeliveryCharge and doneBtn were absent, only groupDeliveryCharge would be named.
      id = R.id.groupDeliveryCharge;
      Group groupDeliveryCharge = ViewBindings.findChildViewById(rootView, id);
      if (groupDeliveryCharge == null) {
        break missingId;
      }

      id = R.id.deliveryChargeTag;
      View deliveryChargeTag = ViewBindings.findChildViewById(rootView, id);
      if (deliveryChargeTag == null) {
        break missingId;
      }

      id = R.id.deliveryChargeValue;
      MaterialTextView deliveryChargeValue = ViewBindings.findChildViewById(rootView, id);
      if (deliveryChargeValue == null) {
        break missingId;
      }

      id = R.id.doneBtn;
      MaterialButton doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.incorrectInvoice;
      View incorrectInvoice = ViewBindings.findChildViewById(rootView, id);
      if (incorrectInvoice == null) {
        break missingId;
      }

      id = R.id.txtLabelIncorrectInvoice;
      MaterialTextView txtLabelIncorrectInvoice = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelIncorrectInvoice == null) {
        break missingId;
      }

      id = R.id.filterButton;
      MaterialButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.downloadInvoice;
      View downloadInvoice = ViewBindings.findChildViewById(rootView, id);
      if (downloadInvoice == null) {
        break missingId;
      }

      id = R.id.imgTotalTooltip;
      AppCompatImageView imgTotalTooltip = ViewBindings.findChildViewById(rootView, id);
      if (imgTotalTooltip == null) {
        break missingId;
      }

      id = R.id.imgInvoiceTooltip;
      AppCompatImageView imgInvoiceTooltip = ViewBindings.findChildViewById(rootView, id);
      if (imgInvoiceTooltip == null) {
        break missingId;
      }

      // The root cast happens only after all twenty lookups succeed, so a missing child is
      // reported before a non-ConstraintLayout root would cause a ClassCastException.
      return new PurchaseOrderFragBinding((ConstraintLayout) rootView, homePageText, smeName,
          totalAmount, advancePaidValue, invoiceNumber, invoiceAmount, dueDate, invoiceNumPdf,
          invoiceNum, deliverAddress, groupDeliveryCharge, deliveryChargeTag, deliveryChargeValue,
          doneBtn, incorrectInvoice, txtLabelIncorrectInvoice, filterButton, downloadInvoice,
          imgTotalTooltip, imgInvoiceTooltip);
    }
    // getResourceName gives the full name in package:type/entry form, for example ending in
    // id/smeName when that lookup failed. An id unknown to these resources would make this call
    // throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
