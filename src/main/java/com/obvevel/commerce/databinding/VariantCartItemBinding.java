/*
 * Binds one cart item view: a quantity selector, a divider and several texts, all inside a
 * ConstraintLayout. bind requires twelve ids, checked in a fixed order, and passes nine of the
 * found views, plus the root, to the binding.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.view.QuantitySelectViewForCart;

public final class VariantCartItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View dividerItems;

  /**
   * If the view under R.id.qtySelect is not a QuantitySelectViewForCart, the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final QuantitySelectViewForCart qtySelect;

  @NonNull
  public final MaterialTextView txtInStock;

  @NonNull
  public final MaterialTextView txtInStockWarningMessage;

  @NonNull
  public final MaterialTextView txtOutOfStockMessage;

  @NonNull
  public final MaterialTextView txtPriceUpdated;

  @NonNull
  public final MaterialTextView txtVariantName;

  @NonNull
  public final MaterialTextView txtVariantPricePerUnit;

  @NonNull
  public final MaterialTextView txtVariantTotal;

  /**
   * Parameters are in the same order as the fields. Seven of them are MaterialTextView, so a swap
   * among the texts compiles and shows text in the wrong view.
   */
  public VariantCartItemBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerItems,
      @NonNull QuantitySelectViewForCart qtySelect, @NonNull MaterialTextView txtInStock,
      @NonNull MaterialTextView txtInStockWarningMessage,
      @NonNull MaterialTextView txtOutOfStockMessage, @NonNull MaterialTextView txtPriceUpdated,
      @NonNull MaterialTextView txtVariantName, @NonNull MaterialTextView txtVariantPricePerUnit,
      @NonNull MaterialTextView txtVariantTotal) {
    this.rootView = rootView;
    this.dividerItems = dividerItems;
    this.qtySelect = qtySelect;
    this.txtInStock = txtInStock;
    this.txtInStockWarningMessage = txtInStockWarningMessage;
    this.txtOutOfStockMessage = txtOutOfStockMessage;
    this.txtPriceUpdated = txtPriceUpdated;
    this.txtVariantName = txtVariantName;
    this.txtVariantPricePerUnit = txtVariantPricePerUnit;
    this.txtVariantTotal = txtVariantTotal;
  }

  /**
   * Returns the ConstraintLayout given to the constructor, which bind takes from rootView.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Checks the ids in declaration order, and the barrier and both message texts must be present
   * too. For example, a layout missing txtIncreasedMessage throws naming it after six successful
   * lookups.
   */
  @NonNull
  public static VariantCartItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its id.
    int id;
    missingId: {
      // A ConstraintLayout Barrier takes its position from the views it references; here it only
      // has to exist for bind to go on.
      Barrier barrierVariantDetail = ViewBindings.findChildViewById(rootView, R.id.barrierVariantDetail);
      if (barrierVariantDetail == null) {
        id = R.id.barrierVariantDetail;
        break missingId;
      }

      View dividerItems = ViewBindings.findChildViewById(rootView, R.id.dividerItems);
      if (dividerItems == null) {
        id = R.id.dividerItems;
        break missingId;
      }

      QuantitySelectViewForCart qtySelect = ViewBindings.findChildViewById(rootView, R.id.qtySelect);
      if (qtySelect == null) {
        id = R.id.qtySelect;
        break missingId;
      }

      MaterialTextView txtDecreasedMessage = ViewBindings.findChildViewById(rootView, R.id.txtDecreasedMessage);
      if (txtDecreasedMessage == null) {
        id = R.id.txtDecreasedMessage;
        break missingId;
      }

      MaterialTextView txtInStock = ViewBindings.findChildViewById(rootView, R.id.txtInStock);
      if (txtInStock == null) {
        id = R.id.txtInStock;
        break missingId;
      }

      MaterialTextView txtInStockWarningMessage = ViewBindings.findChildViewById(rootView, R.id.txtInStockWarningMessage);
      if (txtInStockWarningMessage == null) {
        id = R.id.txtInStockWarningMessage;
        break missingId;
      }

      MaterialTextView txtIncreasedMessage = ViewBindings.findChildViewById(rootView, R.id.txtIncreasedMessage);
      if (txtIncreasedMessage == null) {
        id = R.id.txtIncreasedMessage;
        break missingId;
      }

      MaterialTextView txtOutOfStockMessage = ViewBindings.findChildViewById(rootView, R.id.txtOutOfStockMessage);
      if (txtOutOfStockMessage == null) {
        id = R.id.txtOutOfStockMessage;
        break missingId;
      }

      MaterialTextView txtPriceUpdated = ViewBindings.findChildViewById(rootView, R.id.txtPriceUpdated);
      if (txtPriceUpdated == null) {
        id = R.id.txtPriceUpdated;
        break missingId;
      }

      MaterialTextView txtVariantName = ViewBindings.findChildViewById(rootView, R.id.txtVariantName);
      if (txtVariantName == null) {
        id = R.id.txtVariantName;
        break missingId;
      }

      MaterialTextView txtVariantPricePerUnit = ViewBindings.findChildViewById(rootView, R.id.txtVariantPricePerUnit);
      if (txtVariantPricePerUnit == null) {
        id = R.id.txtVariantPricePerUnit;
        break missingId;
      }

      MaterialTextView txtVariantTotal = ViewBindings.findChildViewById(rootView, R.id.txtVariantTotal);
      if (txtVariantTotal == null) {
        id = R.id.txtVariantTotal;
        break missingId;
      }

      // Casts the root only after all twelve lookups pass, so a missing child is reported before a
      // wrong root type.
      return new VariantCartItemBinding((ConstraintLayout) rootView, dividerItems, qtySelect,
          txtInStock, txtInStockWarningMessage, txtOutOfStockMessage, txtPriceUpdated,
          txtVariantName, txtVariantPricePerUnit, txtVariantTotal);
    }
    // id holds the last value assigned before the break, which is the id of the view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
