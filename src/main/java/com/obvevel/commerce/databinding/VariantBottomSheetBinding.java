/*
 * Binds the variant selection bottom sheet laid out in a constraint layout: an add button, a
 * quantity selector view, and texts for stock, a stock warning, minimum order quantity, variant
 * name and price per unit. bind finds each child by id in a fixed order and either returns the
 * binding or throws a NullPointerException naming the first id not found. The layout field is not
 * a separate child but the root itself.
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

public final class VariantBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAdd;

  /**
   * Holds the same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final SelectVariantBottomSheetQuantitySelectView qtySelectView;

  @NonNull
  public final MaterialTextView txtInStock;

  @NonNull
  public final MaterialTextView txtInStockWarningMessage;

  @NonNull
  public final MaterialTextView txtMOQ;

  @NonNull
  public final MaterialTextView txtVariantName;

  @NonNull
  public final MaterialTextView txtVariantPricePerUnit;

  public VariantBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAdd, @NonNull ConstraintLayout layout,
      @NonNull SelectVariantBottomSheetQuantitySelectView qtySelectView,
      @NonNull MaterialTextView txtInStock, @NonNull MaterialTextView txtInStockWarningMessage,
      @NonNull MaterialTextView txtMOQ, @NonNull MaterialTextView txtVariantName,
      @NonNull MaterialTextView txtVariantPricePerUnit) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.layout = layout;
    this.qtySelectView = qtySelectView;
    this.txtInStock = txtInStock;
    this.txtInStockWarningMessage = txtInStockWarningMessage;
    this.txtMOQ = txtMOQ;
    this.txtVariantName = txtVariantName;
    this.txtVariantPricePerUnit = txtVariantPricePerUnit;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * The root must be a ConstraintLayout whose descendants include all six looked-up ids.
   */
  @NonNull
  public static VariantBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAdd;
      MaterialButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      // The root is taken directly rather than looked up, because the child lookup only searches
      // below the root and could not return it. The cast runs before the later lookups. A wrong
      // root type therefore throws ClassCastException even if qtySelectView or a later child is
      // also missing, while a missing btnAdd is still reported first.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // If the view with this id is not a SelectVariantBottomSheetQuantitySelectView, the
      // assignment throws ClassCastException rather than the missing-view error.
      id = R.id.qtySelectView;
      SelectVariantBottomSheetQuantitySelectView qtySelectView = ViewBindings.findChildViewById(rootView, id);
      if (qtySelectView == null) {
        break missingId;
      }

      id = R.id.txtInStock;
      MaterialTextView txtInStock = ViewBindings.findChildViewById(rootView, id);
      if (txtInStock == null) {
        break missingId;
      }

      id = R.id.txtInStockWarningMessage;
      MaterialTextView txtInStockWarningMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtInStockWarningMessage == null) {
        break missingId;
      }

      id = R.id.txtMOQ;
      MaterialTextView txtMOQ = ViewBindings.findChildViewById(rootView, id);
      if (txtMOQ == null) {
        break missingId;
      }

      id = R.id.txtVariantName;
      MaterialTextView txtVariantName = ViewBindings.findChildViewById(rootView, id);
      if (txtVariantName == null) {
        break missingId;
      }

      id = R.id.txtVariantPricePerUnit;
      MaterialTextView txtVariantPricePerUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtVariantPricePerUnit == null) {
        break missingId;
      }

      // The root is cast a second time here. rootView and layout end up referring to the same
      // ConstraintLayout.
      return new VariantBottomSheetBinding((ConstraintLayout) rootView, btnAdd, layout, qtySelectView,
          txtInStock, txtInStockWarningMessage, txtMOQ, txtVariantName, txtVariantPricePerUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
