/*
 * Binds one variant-editing row: price and quantity inputs, several cost and total labels, a
 * delete image, a nested list of set items and a Group covering them. bind looks up every id in a
 * fixed order inside a labeled block. The first missing id stops the lookups and is reported in
 * the exception. If all ids are found, the views are passed by position to the constructor, and
 * the row is reached through the final fields.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class VariantEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Comes from the view with id deleteVariant.
   */
  @NonNull
  public final AppCompatImageView deleteImage;

  /**
   * A nested ConstraintLayout inside the row, found by its own id rather than being the root.
   */
  @NonNull
  public final ConstraintLayout priceEditLayout;

  @NonNull
  public final MaterialTextView currencySymbolText;

  /**
   * Comes from priceValue, while quantityInput below comes from quantValue.
   */
  @NonNull
  public final TextInputEditText priceInput;

  @NonNull
  public final TextInputEditText quantityInput;

  /**
   * Comes from quantityCost; quantityLabelText comes from the id quantityText.
   */
  @NonNull
  public final MaterialTextView quantityCostText;

  @NonNull
  public final MaterialTextView quantityLabelText;

  /**
   * Comes from rcySetList.
   */
  @NonNull
  public final RecyclerView setItemsRecycler;

  @NonNull
  public final MaterialTextView totalSetItemsText;

  @NonNull
  public final MaterialTextView totalPriceText;

  @NonNull
  public final MaterialTextView variantNameText;

  /**
   * Comes from viewSetItems. A ConstraintLayout Group applies visibility changes to all the views
   * it references at once.
   */
  @NonNull
  public final Group setItemsGroup;

  /**
   * Ten parameters share the MaterialTextView or TextInputEditText types, so argument order is the
   * only thing linking each view to its field; keep bind's argument list in step with any reorder.
   */
  public VariantEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView deleteImage, @NonNull ConstraintLayout priceEditLayout,
      @NonNull MaterialTextView currencySymbolText, @NonNull TextInputEditText priceInput,
      @NonNull TextInputEditText quantityInput, @NonNull MaterialTextView quantityCostText,
      @NonNull MaterialTextView quantityLabelText, @NonNull RecyclerView setItemsRecycler,
      @NonNull MaterialTextView totalSetItemsText, @NonNull MaterialTextView totalPriceText,
      @NonNull MaterialTextView variantNameText, @NonNull Group setItemsGroup) {
    this.rootView = rootView;
    this.deleteImage = deleteImage;
    this.priceEditLayout = priceEditLayout;
    this.currencySymbolText = currencySymbolText;
    this.priceInput = priceInput;
    this.quantityInput = quantityInput;
    this.quantityCostText = quantityCostText;
    this.quantityLabelText = quantityLabelText;
    this.setItemsRecycler = setItemsRecycler;
    this.totalSetItemsText = totalSetItemsText;
    this.totalPriceText = totalPriceText;
    this.variantNameText = variantNameText;
    this.setItemsGroup = setItemsGroup;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static VariantEditBinding bind(@NonNull View rootView) {
    int id;
    // Within this block, id always holds the id being looked up, so a break leaves exactly the
    // missing id for the message below.
    missingId: {
      // The ids currencySymbol, textHintTitle and viewSetBorder must also be present for bind to
      // succeed, even though no field holds them.
      id = R.id.currencySymbol;
      MaterialTextView currencySymbol = ViewBindings.findChildViewById(rootView, id);
      if (currencySymbol == null) {
        break missingId;
      }

      id = R.id.deleteVariant;
      AppCompatImageView deleteVariant = ViewBindings.findChildViewById(rootView, id);
      if (deleteVariant == null) {
        break missingId;
      }

      id = R.id.priceEditLayout;
      ConstraintLayout priceEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceEditLayout == null) {
        break missingId;
      }

      id = R.id.priceTxt;
      MaterialTextView priceTxt = ViewBindings.findChildViewById(rootView, id);
      if (priceTxt == null) {
        break missingId;
      }

      id = R.id.priceValue;
      TextInputEditText priceValue = ViewBindings.findChildViewById(rootView, id);
      if (priceValue == null) {
        break missingId;
      }

      id = R.id.quantValue;
      TextInputEditText quantValue = ViewBindings.findChildViewById(rootView, id);
      if (quantValue == null) {
        break missingId;
      }

      id = R.id.quantityCost;
      MaterialTextView quantityCost = ViewBindings.findChildViewById(rootView, id);
      if (quantityCost == null) {
        break missingId;
      }

      id = R.id.quantityText;
      MaterialTextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.rcySetList;
      RecyclerView rcySetList = ViewBindings.findChildViewById(rootView, id);
      if (rcySetList == null) {
        break missingId;
      }

      id = R.id.textHintTitle;
      MaterialTextView textHintTitle = ViewBindings.findChildViewById(rootView, id);
      if (textHintTitle == null) {
        break missingId;
      }

      id = R.id.textTotalSetItems;
      MaterialTextView textTotalSetItems = ViewBindings.findChildViewById(rootView, id);
      if (textTotalSetItems == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      MaterialTextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.variantName;
      MaterialTextView variantName = ViewBindings.findChildViewById(rootView, id);
      if (variantName == null) {
        break missingId;
      }

      id = R.id.viewSetBorder;
      View viewSetBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewSetBorder == null) {
        break missingId;
      }

      id = R.id.viewSetItems;
      Group viewSetItems = ViewBindings.findChildViewById(rootView, id);
      if (viewSetItems == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or a ClassCastException is thrown.
      // Arguments follow the constructor's parameter order rather than the lookup order.
      return new VariantEditBinding((ConstraintLayout) rootView, deleteVariant, priceEditLayout,
          priceTxt, priceValue, quantValue, quantityCost, quantityText, rcySetList,
          textTotalSetItems, totalPrice, variantName, viewSetItems);
    }
    // getResourceName converts the missing numeric id into a readable resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
