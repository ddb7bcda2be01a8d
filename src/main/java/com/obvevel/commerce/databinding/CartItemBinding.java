/*
 * Holds typed references to the views of one cart-item layout with a ConstraintLayout root, so
 * callers reach the check box, quantity selector and four text views without repeated id lookups.
 * bind builds an instance from an existing view tree by finding each child by id in a fixed order.
 * getRoot hands back the root for attaching or reuse. The instance keeps no state beyond these
 * final references, which never change after construction.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.view.QuantitySelectView;

public final class CartItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox inactivateCheckBox;

  @NonNull
  public final QuantitySelectView quantitySelect;

  @NonNull
  public final MaterialTextView quantityText;

  @NonNull
  public final MaterialTextView totalPriceText;

  @NonNull
  public final MaterialTextView variantText;

  @NonNull
  public final MaterialTextView pricePerPcText;

  public CartItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox inactivateCheckBox, @NonNull QuantitySelectView quantitySelect,
      @NonNull MaterialTextView quantityText, @NonNull MaterialTextView totalPriceText,
      @NonNull MaterialTextView variantText, @NonNull MaterialTextView pricePerPcText) {
    this.rootView = rootView;
    this.inactivateCheckBox = inactivateCheckBox;
    this.quantitySelect = quantitySelect;
    this.quantityText = quantityText;
    this.totalPriceText = totalPriceText;
    this.variantText = variantText;
    this.pricePerPcText = pricePerPcText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CartItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the view that was not found; a
    // missing quantity selector, for example, leaves id at R.id.qtySelectView.
    int id;
    missingId: {
      id = R.id.checkboxInactivate;
      MaterialCheckBox inactivateCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (inactivateCheckBox == null) {
        break missingId;
      }

      id = R.id.qtySelectView;
      QuantitySelectView quantitySelect = ViewBindings.findChildViewById(rootView, id);
      if (quantitySelect == null) {
        break missingId;
      }

      id = R.id.textQuantity;
      MaterialTextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.textTotalPrice;
      MaterialTextView totalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceText == null) {
        break missingId;
      }

      id = R.id.textVariantTheme;
      MaterialTextView variantText = ViewBindings.findChildViewById(rootView, id);
      if (variantText == null) {
        break missingId;
      }

      id = R.id.txtPricePerPC;
      MaterialTextView pricePerPcText = ViewBindings.findChildViewById(rootView, id);
      if (pricePerPcText == null) {
        break missingId;
      }

      // The cast requires the passed view itself to be a ConstraintLayout; any other root type
      // throws ClassCastException even when all six children exist.
      return new CartItemBinding((ConstraintLayout) rootView, inactivateCheckBox, quantitySelect,
          quantityText, totalPriceText, variantText, pricePerPcText);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // first missing view in lookup order rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
