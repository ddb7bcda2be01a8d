/*
 * Binds an invoice variant layout. bind looks up twelve child views of a root view by id and stops
 * at the first one absent. The constructor then keeps eleven of them, plus the root, in final
 * fields. Once built, the object only hands out these references, and getRoot returns the root so
 * code typed against ViewBinding can reach the tree. The two Group fields are ConstraintLayout
 * groups, whose visibility setting applies to every view they reference.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class InvoiceVariantBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView amountText;

  @NonNull
  public final MaterialTextView quantityText;

  /**
   * A descendant of rootView found by the id invoiceVariantLayout, not the root itself, so changes
   * to it affect only the part of the tree it contains.
   */
  @NonNull
  public final ConstraintLayout variantLayout;

  @NonNull
  public final MaterialTextView setNumberText;

  @NonNull
  public final MaterialTextView setNumberValueText;

  @NonNull
  public final MaterialTextView setItemsText;

  @NonNull
  public final MaterialTextView totalPriceText;

  @NonNull
  public final MaterialTextView detailsText;

  @NonNull
  public final MaterialTextView varQuantText;

  @NonNull
  public final Group setItemGroup;

  @NonNull
  public final Group unitItemGroup;

  public InvoiceVariantBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView amountText, @NonNull MaterialTextView quantityText,
      @NonNull ConstraintLayout variantLayout, @NonNull MaterialTextView setNumberText,
      @NonNull MaterialTextView setNumberValueText, @NonNull MaterialTextView setItemsText,
      @NonNull MaterialTextView totalPriceText, @NonNull MaterialTextView detailsText,
      @NonNull MaterialTextView varQuantText, @NonNull Group setItemGroup,
      @NonNull Group unitItemGroup) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.quantityText = quantityText;
    this.variantLayout = variantLayout;
    this.setNumberText = setNumberText;
    this.setNumberValueText = setNumberValueText;
    this.setItemsText = setItemsText;
    this.totalPriceText = totalPriceText;
    this.detailsText = detailsText;
    this.varQuantText = varQuantText;
    this.setItemGroup = setItemGroup;
    this.unitItemGroup = unitItemGroup;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Each lookup assigns id before searching, so a break out of the labelled block leaves id on the
   * view that was not found. For example, if varDetails is absent, the first eight lookups
   * succeed, the ninth breaks with id set to R.id.varDetails, and varQuant and both groups are
   * never searched. When several views are absent, the order of the lookups decides which one is
   * reported.
   */
  @NonNull
  public static InvoiceVariantBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.invoiceAmount;
      MaterialTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.invoiceQnt;
      MaterialTextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      // A layout without invoiceTitle fails bind at this step, before the variant layout is
      // searched.
      id = R.id.invoiceTitle;
      MaterialTextView invoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitle == null) {
        break missingId;
      }

      id = R.id.invoiceVariantLayout;
      ConstraintLayout variantLayout = ViewBindings.findChildViewById(rootView, id);
      if (variantLayout == null) {
        break missingId;
      }

      id = R.id.textSetNumber;
      MaterialTextView setNumberText = ViewBindings.findChildViewById(rootView, id);
      if (setNumberText == null) {
        break missingId;
      }

      id = R.id.textSetNumberValue;
      MaterialTextView setNumberValueText = ViewBindings.findChildViewById(rootView, id);
      if (setNumberValueText == null) {
        break missingId;
      }

      id = R.id.textTotalSetItems;
      MaterialTextView setItemsText = ViewBindings.findChildViewById(rootView, id);
      if (setItemsText == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      MaterialTextView totalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceText == null) {
        break missingId;
      }

      id = R.id.varDetails;
      MaterialTextView detailsText = ViewBindings.findChildViewById(rootView, id);
      if (detailsText == null) {
        break missingId;
      }

      id = R.id.varQuant;
      MaterialTextView varQuantText = ViewBindings.findChildViewById(rootView, id);
      if (varQuantText == null) {
        break missingId;
      }

      id = R.id.viewSetItem;
      Group setItemGroup = ViewBindings.findChildViewById(rootView, id);
      if (setItemGroup == null) {
        break missingId;
      }

      id = R.id.viewUnitItem;
      Group unitItemGroup = ViewBindings.findChildViewById(rootView, id);
      if (unitItemGroup == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The cast assumes a
      // ConstraintLayout root, and a root of any other type throws ClassCastException here instead
      // of the missing-view error.
      return new InvoiceVariantBinding((ConstraintLayout) rootView, amountText, quantityText,
          variantLayout, setNumberText, setNumberValueText, setItemsText, totalPriceText, detailsText,
          varQuantText, setItemGroup, unitItemGroup);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // a layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
