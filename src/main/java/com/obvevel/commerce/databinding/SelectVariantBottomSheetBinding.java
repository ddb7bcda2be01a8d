/*
 * Binds the select-variant bottom sheet. It holds an add button and its ConstraintLayout
 * container, a quantity selector, and texts for configuration items, stock, textMoqValue, price
 * per set, set name, a see-more link and a stock warning. bind looks up thirteen children of the
 * root by id, one after another, and stops at the first absent one with an exception naming it.
 * Only eleven of them are kept; separator1 and textMoq are checked but discarded.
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
import com.obvevel.commerce.view.SelectVariantBottomSheetQuantitySelectView;

public final class SelectVariantBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final ConstraintLayout constAddLayout;

  @NonNull
  public final SelectVariantBottomSheetQuantitySelectView qtySelectView;

  @NonNull
  public final MaterialTextView textConfigItems;

  @NonNull
  public final MaterialTextView textInStock;

  @NonNull
  public final MaterialTextView textInStockValue;

  @NonNull
  public final MaterialTextView textMoqValue;

  @NonNull
  public final MaterialTextView textPricePerSet;

  @NonNull
  public final MaterialTextView textSeeMore;

  @NonNull
  public final MaterialTextView textSetName;

  @NonNull
  public final MaterialTextView txtInStockWarningMessage;

  /**
   * Eight MaterialTextView parameters run in a row, so bind's call must match this order exactly.
   * A swap compiles but puts a text view in the wrong field. constAddLayout and rootView are both
   * ConstraintLayouts, so the same holds for them.
   */
  public SelectVariantBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAdd, @NonNull ConstraintLayout constAddLayout,
      @NonNull SelectVariantBottomSheetQuantitySelectView qtySelectView,
      @NonNull MaterialTextView textConfigItems, @NonNull MaterialTextView textInStock,
      @NonNull MaterialTextView textInStockValue, @NonNull MaterialTextView textMoqValue,
      @NonNull MaterialTextView textPricePerSet, @NonNull MaterialTextView textSeeMore,
      @NonNull MaterialTextView textSetName,
      @NonNull MaterialTextView txtInStockWarningMessage) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.constAddLayout = constAddLayout;
    this.qtySelectView = qtySelectView;
    this.textConfigItems = textConfigItems;
    this.textInStock = textInStock;
    this.textInStockValue = textInStockValue;
    this.textMoqValue = textMoqValue;
    this.textPricePerSet = textPricePerSet;
    this.textSeeMore = textSeeMore;
    this.textSetName = textSetName;
    this.txtInStockWarningMessage = txtInStockWarningMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * When several views are missing, only the first in this order is reported. For example, with
   * both textMoq and textSetName absent, the exception names textMoq, because its lookup comes
   * earlier and breaks out first.
   */
  @NonNull
  public static SelectVariantBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAdd;
      MaterialButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.constAddLayout;
      ConstraintLayout constAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (constAddLayout == null) {
        break missingId;
      }

      id = R.id.qtySelectView;
      // The selector is looked up as the custom SelectVariantBottomSheetQuantitySelectView type,
      // so a view of another class under this id fails with ClassCastException.
      SelectVariantBottomSheetQuantitySelectView qtySelectView = ViewBindings.findChildViewById(rootView, id);
      if (qtySelectView == null) {
        break missingId;
      }

      // separator1 must be present for binding to succeed, yet it is not passed on. Removing it
      // from the layout would make bind throw even though no field uses it.
      id = R.id.separator1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.textConfigItems;
      MaterialTextView textConfigItems = ViewBindings.findChildViewById(rootView, id);
      if (textConfigItems == null) {
        break missingId;
      }

      id = R.id.textInStock;
      MaterialTextView textInStock = ViewBindings.findChildViewById(rootView, id);
      if (textInStock == null) {
        break missingId;
      }

      id = R.id.textInStockValue;
      MaterialTextView textInStockValue = ViewBindings.findChildViewById(rootView, id);
      if (textInStockValue == null) {
        break missingId;
      }

      // textMoq is likewise required but not stored; only textMoqValue reaches the binding.
      id = R.id.textMoq;
      MaterialTextView textMoq = ViewBindings.findChildViewById(rootView, id);
      if (textMoq == null) {
        break missingId;
      }

      id = R.id.textMoqValue;
      MaterialTextView textMoqValue = ViewBindings.findChildViewById(rootView, id);
      if (textMoqValue == null) {
        break missingId;
      }

      id = R.id.textPricePerSet;
      MaterialTextView textPricePerSet = ViewBindings.findChildViewById(rootView, id);
      if (textPricePerSet == null) {
        break missingId;
      }

      id = R.id.textSeeMore;
      MaterialTextView textSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (textSeeMore == null) {
        break missingId;
      }

      id = R.id.textSetName;
      MaterialTextView textSetName = ViewBindings.findChildViewById(rootView, id);
      if (textSetName == null) {
        break missingId;
      }

      id = R.id.txtInStockWarningMessage;
      MaterialTextView txtInStockWarningMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtInStockWarningMessage == null) {
        break missingId;
      }

      // The root layout itself is bound as rootView
      return new SelectVariantBottomSheetBinding((ConstraintLayout) rootView, btnAdd,
          constAddLayout, qtySelectView, textConfigItems, textInStock, textInStockValue,
          textMoqValue, textPricePerSet, textSeeMore, textSetName, txtInStockWarningMessage);
    }
    // This is reached only through a break, so id holds the id that failed. getResourceName turns
    // it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
