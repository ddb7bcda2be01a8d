/*
 * Holds a ConstraintLayout row with eight required children: a plain view, four text views, a
 * QuantitySelectView, a MaterialCheckBox and a second ConstraintLayout. bind looks up the eight
 * children by ID in field order and throws with the resource name of the first absent one;
 * otherwise it casts the root and builds the binding. The view passed to bind and the inner
 * rootLayout are separate objects, and getRoot returns the outer one.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.obvevel.commerce.view.QuantitySelectView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class ItemVariantFullTruckLoadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound as a plain View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View lineItem;

  @NonNull
  public final MaterialTextView variantText;

  @NonNull
  public final MaterialTextView pricePerPcText;

  @NonNull
  public final MaterialTextView totalPriceText;

  @NonNull
  public final MaterialTextView quantityText;

  /**
   * bind requires the view with this ID to be a QuantitySelectView, and this binding does not
   * configure it.
   */
  @NonNull
  public final QuantitySelectView quantitySelect;

  @NonNull
  public final MaterialCheckBox inactivateCheckBox;

  /**
   * This is not the root: it is found by ID beneath the root, so code that needs the outer view
   * must use getRoot or rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  public ItemVariantFullTruckLoadBinding(@NonNull ConstraintLayout rootView,
      @NonNull View lineItem, @NonNull MaterialTextView variantText,
      @NonNull MaterialTextView pricePerPcText, @NonNull MaterialTextView totalPriceText,
      @NonNull MaterialTextView quantityText, @NonNull QuantitySelectView quantitySelect,
      @NonNull MaterialCheckBox inactivateCheckBox, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.lineItem = lineItem;
    this.variantText = variantText;
    this.pricePerPcText = pricePerPcText;
    this.totalPriceText = totalPriceText;
    this.quantityText = quantityText;
    this.quantitySelect = quantitySelect;
    this.inactivateCheckBox = inactivateCheckBox;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVariantFullTruckLoadBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it is the first missing one.
    int id;
    missingId: {
      id = R.id.lineItem;
      View lineItem = ViewBindings.findChildViewById(rootView, id);
      if (lineItem == null) {
        break missingId;
      }

      id = R.id.variantText;
      MaterialTextView variantText = ViewBindings.findChildViewById(rootView, id);
      if (variantText == null) {
        break missingId;
      }

      id = R.id.pricePerPcText;
      MaterialTextView pricePerPcText = ViewBindings.findChildViewById(rootView, id);
      if (pricePerPcText == null) {
        break missingId;
      }

      id = R.id.totalPriceText;
      MaterialTextView totalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceText == null) {
        break missingId;
      }

      id = R.id.quantityText;
      MaterialTextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.quantitySelect;
      QuantitySelectView quantitySelect = ViewBindings.findChildViewById(rootView, id);
      if (quantitySelect == null) {
        break missingId;
      }

      id = R.id.inactivateCheckBox;
      MaterialCheckBox inactivateCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (inactivateCheckBox == null) {
        break missingId;
      }

      // Checked last, so if both quantitySelect and rootLayout are missing, the message names
      // quantitySelect, because the break happens at the earlier lookup.
      id = R.id.rootLayout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // rootView is cast only after all eight lookups pass. rootView and rootLayout fill separate
      // constructor slots of the same ConstraintLayout type, so swapping them would still compile.
      return new ItemVariantFullTruckLoadBinding((ConstraintLayout) rootView, lineItem,
          variantText, pricePerPcText, totalPriceText, quantityText, quantitySelect,
          inactivateCheckBox, rootLayout);
    }
    // getResourceName maps the failing ID back to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
