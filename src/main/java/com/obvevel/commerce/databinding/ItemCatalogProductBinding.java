/*
 * Binds an already inflated product card, whose root is a MaterialCardView, to typed references
 * for its views. These are the image, duplicate button, name, price, quantity and variant texts,
 * and color list. bind checks twelve ids in a fixed order and stops at the first one absent,
 * throwing a NullPointerException with its resource name. Only when all twelve are present does it
 * build the binding. The barrier and divider count toward that check but are not kept as fields,
 * and getRoot returns the card.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.view.selection.CircularColorsListView;

public final class ItemCatalogProductBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialButton duplicateButton;

  @NonNull
  public final AppCompatImageView imageProduct;

  @NonNull
  public final AppCompatTextView variantsText;

  @NonNull
  public final AppCompatTextView moqText;

  @NonNull
  public final AppCompatTextView mrpText;

  @NonNull
  public final AppCompatTextView productFullNameText;

  @NonNull
  public final AppCompatTextView productShortNameText;

  @NonNull
  public final AppCompatTextView quantityText;

  @NonNull
  public final AppCompatTextView sellingPriceText;

  @NonNull
  public final CircularColorsListView viewColorsList;

  /**
   * Parameter names follow the layout ids while fields use shorter names. For example, textViewMOQ
   * is stored as moqText and btnDuplicateItem as duplicateButton.
   */
  public ItemCatalogProductBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnDuplicateItem,
      @NonNull AppCompatImageView imageProduct, @NonNull AppCompatTextView textVariants,
      @NonNull AppCompatTextView textViewMOQ, @NonNull AppCompatTextView textViewMRP,
      @NonNull AppCompatTextView textViewProductFullName,
      @NonNull AppCompatTextView textViewProductShortName,
      @NonNull AppCompatTextView textViewQuantity,
      @NonNull AppCompatTextView textViewSellingPrice,
      @NonNull CircularColorsListView viewColorsList) {
    this.rootView = rootView;
    this.duplicateButton = btnDuplicateItem;
    this.imageProduct = imageProduct;
    this.variantsText = textVariants;
    this.moqText = textViewMOQ;
    this.mrpText = textViewMRP;
    this.productFullNameText = textViewProductFullName;
    this.productShortNameText = textViewProductShortName;
    this.quantityText = textViewQuantity;
    this.sellingPriceText = textViewSellingPrice;
    this.viewColorsList = viewColorsList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatalogProductBinding bind(@NonNull View rootView) {
    // Breaking out leaves id set to the first required view that is missing.
    int id;
    missingId: {
      // Looked up only to require its presence: a layout without barrierQuantity fails here before
      // any other view is checked.
      id = R.id.barrierQuantity;
      Barrier barrierQuantity = ViewBindings.findChildViewById(rootView, id);
      if (barrierQuantity == null) {
        break missingId;
      }

      id = R.id.btnDuplicateItem;
      MaterialButton btnDuplicateItem = ViewBindings.findChildViewById(rootView, id);
      if (btnDuplicateItem == null) {
        break missingId;
      }

      // The cast runs between lookups. A root that is not a MaterialCardView throws
      // ClassCastException once the first two views are found, even if later views are missing.
      MaterialCardView cardView = (MaterialCardView) rootView;

      // Like the barrier, the divider must exist for bind to succeed but is never passed to the
      // constructor.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageProduct;
      AppCompatImageView imageProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageProduct == null) {
        break missingId;
      }

      id = R.id.textVariants;
      AppCompatTextView textVariants = ViewBindings.findChildViewById(rootView, id);
      if (textVariants == null) {
        break missingId;
      }

      id = R.id.textViewMOQ;
      AppCompatTextView textViewMOQ = ViewBindings.findChildViewById(rootView, id);
      if (textViewMOQ == null) {
        break missingId;
      }

      id = R.id.textViewMRP;
      AppCompatTextView textViewMRP = ViewBindings.findChildViewById(rootView, id);
      if (textViewMRP == null) {
        break missingId;
      }

      id = R.id.textViewProductFullName;
      AppCompatTextView textViewProductFullName = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductFullName == null) {
        break missingId;
      }

      id = R.id.textViewProductShortName;
      AppCompatTextView textViewProductShortName = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductShortName == null) {
        break missingId;
      }

      id = R.id.textViewQuantity;
      AppCompatTextView textViewQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuantity == null) {
        break missingId;
      }

      id = R.id.textViewSellingPrice;
      AppCompatTextView textViewSellingPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewSellingPrice == null) {
        break missingId;
      }

      // Last check. If only viewColorsList is missing, id ends as R.id.viewColorsList and that
      // name appears in the error.
      id = R.id.viewColorsList;
      CircularColorsListView viewColorsList = ViewBindings.findChildViewById(rootView, id);
      if (viewColorsList == null) {
        break missingId;
      }

      // Reuses the card cast earlier, so the root is cast only once.
      return new ItemCatalogProductBinding(cardView, btnDuplicateItem,
          imageProduct, textVariants, textViewMOQ, textViewMRP, textViewProductFullName,
          textViewProductShortName, textViewQuantity, textViewSellingPrice, viewColorsList);
    }
    // getResourceName gives the package:id/name form of whichever id failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
