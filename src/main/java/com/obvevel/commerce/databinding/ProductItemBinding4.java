/*
 * Binds a product card: a MaterialCardView root holding a product image, texts for brand, name,
 * id, set and totals, an edit text, a details link and a RecyclerView of variants. bind looks up
 * thirteen children in a fixed order and throws on the first missing one, naming its id.
 * barrierItem and viewBackgroundTotal are looked up only to require their presence and are not
 * stored, so the binding keeps eleven child fields. The layout must keep both of those ids even
 * though nothing here reads them afterwards.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.view.MyUnderLineTextView;

public final class ProductItemBinding4 implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final MaterialTextView textBrandName;

  @NonNull
  public final MaterialTextView textEdit;

  @NonNull
  public final MaterialTextView textProductId;

  @NonNull
  public final MaterialTextView textProductName;

  @NonNull
  public final MaterialTextView textSetName;

  @NonNull
  public final MaterialTextView textTotalCost;

  @NonNull
  public final MaterialTextView textTotalQuantity;

  @NonNull
  public final MaterialTextView textTotalSetItems;

  /**
   * bind assigns the found view to this type, so a textViewDetails of another class fails with
   * ClassCastException.
   */
  @NonNull
  public final MyUnderLineTextView textViewDetails;

  @NonNull
  public final RecyclerView variantList;

  public ProductItemBinding4(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView productImage, @NonNull MaterialTextView textBrandName,
      @NonNull MaterialTextView textEdit, @NonNull MaterialTextView textProductId,
      @NonNull MaterialTextView textProductName, @NonNull MaterialTextView textSetName,
      @NonNull MaterialTextView textTotalCost, @NonNull MaterialTextView textTotalQuantity,
      @NonNull MaterialTextView textTotalSetItems, @NonNull MyUnderLineTextView textViewDetails,
      @NonNull RecyclerView variantList) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.textBrandName = textBrandName;
    this.textEdit = textEdit;
    this.textProductId = textProductId;
    this.textProductName = textProductName;
    this.textSetName = textSetName;
    this.textTotalCost = textTotalCost;
    this.textTotalQuantity = textTotalQuantity;
    this.textTotalSetItems = textTotalSetItems;
    this.textViewDetails = textViewDetails;
    this.variantList = variantList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Order matters for the error: only the first missing id in the sequence is reported, even if
   * several are absent. Example: with both textEdit and variantList missing, the exception names
   * textEdit.
   */
  @NonNull
  public static ProductItemBinding4 bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      // Checked first, so a layout without barrierItem fails before any stored view is found; the
      // Barrier itself is not kept.
      id = R.id.barrierItem;
      Barrier barrierItem = ViewBindings.findChildViewById(rootView, id);
      if (barrierItem == null) {
        break missingId;
      }

      id = R.id.productImage;
      AppCompatImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.textBrandName;
      MaterialTextView textBrandName = ViewBindings.findChildViewById(rootView, id);
      if (textBrandName == null) {
        break missingId;
      }

      id = R.id.textEdit;
      MaterialTextView textEdit = ViewBindings.findChildViewById(rootView, id);
      if (textEdit == null) {
        break missingId;
      }

      id = R.id.textProductId;
      MaterialTextView textProductId = ViewBindings.findChildViewById(rootView, id);
      if (textProductId == null) {
        break missingId;
      }

      id = R.id.textProductName;
      MaterialTextView textProductName = ViewBindings.findChildViewById(rootView, id);
      if (textProductName == null) {
        break missingId;
      }

      id = R.id.textSetName;
      MaterialTextView textSetName = ViewBindings.findChildViewById(rootView, id);
      if (textSetName == null) {
        break missingId;
      }

      id = R.id.textTotalCost;
      MaterialTextView textTotalCost = ViewBindings.findChildViewById(rootView, id);
      if (textTotalCost == null) {
        break missingId;
      }

      id = R.id.textTotalQuantity;
      MaterialTextView textTotalQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textTotalQuantity == null) {
        break missingId;
      }

      id = R.id.textTotalSetItems;
      MaterialTextView textTotalSetItems = ViewBindings.findChildViewById(rootView, id);
      if (textTotalSetItems == null) {
        break missingId;
      }

      id = R.id.textViewDetails;
      MyUnderLineTextView textViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (textViewDetails == null) {
        break missingId;
      }

      id = R.id.variantList;
      RecyclerView variantList = ViewBindings.findChildViewById(rootView, id);
      if (variantList == null) {
        break missingId;
      }

      // Last check. Like barrierItem it only guards presence, and its absence aborts the bind even
      // when all eleven stored views were found.
      id = R.id.viewBackgroundTotal;
      View viewBackgroundTotal = ViewBindings.findChildViewById(rootView, id);
      if (viewBackgroundTotal == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast requires the passed view to be a
      // MaterialCardView and otherwise throws ClassCastException.
      return new ProductItemBinding4((MaterialCardView) rootView, productImage, textBrandName,
          textEdit, textProductId, textProductName, textSetName, textTotalCost, textTotalQuantity,
          textTotalSetItems, textViewDetails, variantList);
    }
    // id holds the id of the lookup that broke out of the block; getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
