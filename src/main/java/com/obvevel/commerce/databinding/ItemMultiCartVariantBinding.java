/*
 * Binds one variant line of a cart product: bind takes an existing view whose root is itself the
 * layout named rootLayout, then finds nine further children by ID in fixed order. The first
 * missing child stops the chain and throws a NullPointerException naming its ID. The resulting
 * binding holds the root twice, as rootView and rootLayout.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.view.QuantitySelectViewForCart;

public final class ItemMultiCartVariantBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * In bindings built by bind this is the same object as rootView; the constructor itself accepts
   * any ConstraintLayout here.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialTextView txtPriceUpdated;

  @NonNull
  public final MaterialTextView txtOutOfStockMessage;

  @NonNull
  public final QuantitySelectViewForCart qtySelect;

  @NonNull
  public final MaterialTextView txtInStock;

  @NonNull
  public final MaterialTextView txtInStockWarningMessage;

  @NonNull
  public final View dividerItems;

  @NonNull
  public final MaterialTextView txtVariantName;

  @NonNull
  public final MaterialTextView txtVariantTotal;

  @NonNull
  public final MaterialTextView txtVariantPricePerUnit;

  public ItemMultiCartVariantBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull MaterialTextView txtPriceUpdated,
      @NonNull MaterialTextView txtOutOfStockMessage, @NonNull QuantitySelectViewForCart qtySelect,
      @NonNull MaterialTextView txtInStock, @NonNull MaterialTextView txtInStockWarningMessage,
      @NonNull View dividerItems, @NonNull MaterialTextView txtVariantName,
      @NonNull MaterialTextView txtVariantTotal,
      @NonNull MaterialTextView txtVariantPricePerUnit) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.txtPriceUpdated = txtPriceUpdated;
    this.txtOutOfStockMessage = txtOutOfStockMessage;
    this.qtySelect = qtySelect;
    this.txtInStock = txtInStock;
    this.txtInStockWarningMessage = txtInStockWarningMessage;
    this.dividerItems = dividerItems;
    this.txtVariantName = txtVariantName;
    this.txtVariantTotal = txtVariantTotal;
    this.txtVariantPricePerUnit = txtVariantPricePerUnit;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Wraps an already inflated item view; on success every field is non-null and rootLayout equals
   * rootView.
   */
  @NonNull
  public static ItemMultiCartVariantBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rootLayout comes from casting rootView, not from a child search, so the root's own ID is
      // never checked; a root of another type fails here with ClassCastException before any child
      // lookup.
      id = R.id.rootLayout;
      // The view holder's item view is the layout's root: RecyclerView refuses an attached child.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.txtPriceUpdated;
      // Child searches start here and run in order; each break carries id to the error path.
      MaterialTextView txtPriceUpdated = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceUpdated == null) {
        break missingId;
      }

      id = R.id.txtOutOfStockMessage;
      MaterialTextView txtOutOfStockMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtOutOfStockMessage == null) {
        break missingId;
      }

      id = R.id.qtySelect;
      // qtySelect must be a QuantitySelectViewForCart; a child of another class under this ID
      // throws ClassCastException at this assignment.
      QuantitySelectViewForCart qtySelect = ViewBindings.findChildViewById(rootView, id);
      if (qtySelect == null) {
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

      id = R.id.dividerItems;
      // dividerItems is a plain View, so only its presence is checked, not its class.
      View dividerItems = ViewBindings.findChildViewById(rootView, id);
      if (dividerItems == null) {
        break missingId;
      }

      id = R.id.txtVariantName;
      MaterialTextView txtVariantName = ViewBindings.findChildViewById(rootView, id);
      if (txtVariantName == null) {
        break missingId;
      }

      id = R.id.txtVariantTotal;
      MaterialTextView txtVariantTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtVariantTotal == null) {
        break missingId;
      }

      id = R.id.txtVariantPricePerUnit;
      MaterialTextView txtVariantPricePerUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtVariantPricePerUnit == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail, as the first one already succeeded; both
      // constructor arguments are that one object.
      return new ItemMultiCartVariantBinding((ConstraintLayout) rootView, rootLayout,
          txtPriceUpdated, txtOutOfStockMessage, qtySelect, txtInStock, txtInStockWarningMessage,
          dividerItems, txtVariantName, txtVariantTotal, txtVariantPricePerUnit);
    }
    // id holds the last assigned lookup: if txtInStock and txtVariantName are both missing, the
    // message names txtInStock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
