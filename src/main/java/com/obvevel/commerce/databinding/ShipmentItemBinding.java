/*
 * Binds a shipment item row, rooted at a ConstraintLayout, to fifteen typed fields. These include
 * the item image and name, skuId and textHsn texts, quantity, count, weight, size and price texts,
 * an edit label, a variant count card, a Group and a nested ParcelCounterBinding. bind walks
 * nineteen ids in a fixed order. cardIvShipmentItem, devider, gl1 and gl2 must exist for bind to
 * succeed but are not kept. The first absent id ends the walk and is reported by resource name in
 * a NullPointerException.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class ShipmentItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView variantCountCard;

  /**
   * A Group found under groupFtlOrder. Setting its visibility applies it to each view the layout
   * assigns to the group.
   */
  @NonNull
  public final Group ftlOrderGroup;

  @NonNull
  public final AppCompatImageView shipmentImage;

  /**
   * A binding rather than a view: the layoutEditCount view wrapped by ParcelCounterBinding.bind.
   */
  @NonNull
  public final ParcelCounterBinding editCount;

  @NonNull
  public final MaterialTextView skuId;

  @NonNull
  public final MaterialTextView textHsn;

  @NonNull
  public final MaterialTextView itemName;

  @NonNull
  public final MaterialTextView totalQuantity;

  /**
   * editText holds a MaterialTextView found under tvEdit, not an EditText.
   */
  @NonNull
  public final MaterialTextView editText;

  @NonNull
  public final MaterialTextView itemCount;

  @NonNull
  public final MaterialTextView itemWeight;

  @NonNull
  public final MaterialTextView pricePerPiece;

  @NonNull
  public final MaterialTextView sizeText;

  @NonNull
  public final MaterialTextView totalPrice;

  @NonNull
  public final MaterialTextView totalWeight;

  public ShipmentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView variantCountCard, @NonNull Group ftlOrderGroup,
      @NonNull AppCompatImageView shipmentImage, @NonNull ParcelCounterBinding editCount,
      @NonNull MaterialTextView skuId, @NonNull MaterialTextView textHsn,
      @NonNull MaterialTextView itemName, @NonNull MaterialTextView totalQuantity,
      @NonNull MaterialTextView editText, @NonNull MaterialTextView itemCount,
      @NonNull MaterialTextView itemWeight, @NonNull MaterialTextView pricePerPiece,
      @NonNull MaterialTextView sizeText, @NonNull MaterialTextView totalPrice,
      @NonNull MaterialTextView totalWeight) {
    this.rootView = rootView;
    this.variantCountCard = variantCountCard;
    this.ftlOrderGroup = ftlOrderGroup;
    this.shipmentImage = shipmentImage;
    this.editCount = editCount;
    this.skuId = skuId;
    this.textHsn = textHsn;
    this.itemName = itemName;
    this.totalQuantity = totalQuantity;
    this.editText = editText;
    this.itemCount = itemCount;
    this.itemWeight = itemWeight;
    this.pricePerPiece = pricePerPiece;
    this.sizeText = sizeText;
    this.totalPrice = totalPrice;
    this.totalWeight = totalWeight;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShipmentItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cardIvShipmentItem;
      // cardIvShipmentItem is required but discarded after the check, so the layout must keep this
      // id even though no field exposes it.
      MaterialCardView cardIvShipmentItem = ViewBindings.findChildViewById(rootView, id);
      if (cardIvShipmentItem == null) {
        break missingId;
      }

      id = R.id.cardVariantCount;
      MaterialCardView variantCountCard = ViewBindings.findChildViewById(rootView, id);
      if (variantCountCard == null) {
        break missingId;
      }

      id = R.id.devider;
      // devider is checked only as a plain View and then dropped. Renaming that id in the layout
      // makes bind throw.
      View devider = ViewBindings.findChildViewById(rootView, id);
      if (devider == null) {
        break missingId;
      }

      // The Guidelines gl1 and gl2 are looked up only to require their presence, and neither is
      // stored.
      id = R.id.gl1;
      Guideline gl1 = ViewBindings.findChildViewById(rootView, id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.gl2;
      Guideline gl2 = ViewBindings.findChildViewById(rootView, id);
      if (gl2 == null) {
        break missingId;
      }

      id = R.id.groupFtlOrder;
      Group ftlOrderGroup = ViewBindings.findChildViewById(rootView, id);
      if (ftlOrderGroup == null) {
        break missingId;
      }

      id = R.id.ivShipmentItem;
      AppCompatImageView shipmentImage = ViewBindings.findChildViewById(rootView, id);
      if (shipmentImage == null) {
        break missingId;
      }

      id = R.id.layoutEditCount;
      View layoutEditCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditCount == null) {
        break missingId;
      }
      // The counter is wrapped at once, so ParcelCounterBinding.bind runs even when a later id
      // such as tvTotalWeight is absent.
      ParcelCounterBinding editCount = ParcelCounterBinding.bind(layoutEditCount);

      id = R.id.skuId;
      MaterialTextView skuId = ViewBindings.findChildViewById(rootView, id);
      if (skuId == null) {
        break missingId;
      }

      id = R.id.textHSN;
      MaterialTextView textHsn = ViewBindings.findChildViewById(rootView, id);
      if (textHsn == null) {
        break missingId;
      }

      id = R.id.textItemName;
      MaterialTextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // Field names drop the text/tv prefixes of their ids. For example, textTotalQuantity becomes
      // totalQuantity and tvItemCount becomes itemCount.
      id = R.id.textTotalQuantity;
      MaterialTextView totalQuantity = ViewBindings.findChildViewById(rootView, id);
      if (totalQuantity == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      MaterialTextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.tvItemCount;
      MaterialTextView itemCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCount == null) {
        break missingId;
      }

      id = R.id.tvItemWeight;
      MaterialTextView itemWeight = ViewBindings.findChildViewById(rootView, id);
      if (itemWeight == null) {
        break missingId;
      }

      id = R.id.tvPricePerPiece;
      MaterialTextView pricePerPiece = ViewBindings.findChildViewById(rootView, id);
      if (pricePerPiece == null) {
        break missingId;
      }

      id = R.id.tvSize;
      MaterialTextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      MaterialTextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.tvTotalWeight;
      MaterialTextView totalWeight = ViewBindings.findChildViewById(rootView, id);
      if (totalWeight == null) {
        break missingId;
      }

      // Eleven arguments are MaterialTextView, so a swap among them compiles and shows text in the
      // wrong view. Keep this call in step with the parameter list.
      return new ShipmentItemBinding((ConstraintLayout) rootView, variantCountCard, ftlOrderGroup,
          shipmentImage, editCount, skuId, textHsn, itemName, totalQuantity, editText, itemCount,
          itemWeight, pricePerPiece, sizeText, totalPrice, totalWeight);
    }
    // For example, if tvSize is absent, every earlier id including layoutEditCount has been found,
    // its counter is already bound, and the message names tvSize's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
