/*
 * Binds an already-inflated product card and exposes its images, texts, two constraint groups and
 * a colour list as final fields, with the card itself as root. bind checks twenty-one child ids in
 * a fixed order and also runs the included offer-message binding's own checks. It builds the
 * binding only if every check passes. The first absent id becomes a NullPointerException that
 * names it. Many of the checked views are not stored, so the layout must keep them even though no
 * field exposes them.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.view.selection.CircularColorsListView;

public final class ProductDetailCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CircularColorsListView colorsList;

  @NonNull
  public final Group groupProductActions;

  @NonNull
  public final Group groupSellerView;

  @NonNull
  public final AppCompatImageView imageProduct;

  @NonNull
  public final AppCompatImageView imageSetProduct;

  @NonNull
  public final MaterialTextView textSetName;

  @NonNull
  public final MaterialTextView textViewMOQ;

  @NonNull
  public final MaterialTextView textViewMRP;

  @NonNull
  public final MaterialTextView textViewProductFullName;

  @NonNull
  public final MaterialTextView textViewProductShortName;

  @NonNull
  public final MaterialTextView textViewQuantity;

  @NonNull
  public final MaterialTextView textViewSellingPrice;

  @NonNull
  public final MaterialTextView textViewSoldBy;

  /**
   * colorsList is declared first among the fields but is the last constructor argument, and ten of
   * the other parameters are MaterialTextView, so a misordered call compiles and binds texts to
   * the wrong fields.
   */
  public ProductDetailCardBinding(@NonNull CardView rootView,
      @NonNull Group groupProductActions,
      @NonNull Group groupSellerView, @NonNull AppCompatImageView imageProduct,
      @NonNull AppCompatImageView imageSetProduct, @NonNull MaterialTextView textSetName,
      @NonNull MaterialTextView textViewMOQ, @NonNull MaterialTextView textViewMRP,
      @NonNull MaterialTextView textViewProductFullName,
      @NonNull MaterialTextView textViewProductShortName,
      @NonNull MaterialTextView textViewQuantity, @NonNull MaterialTextView textViewSellingPrice,
      @NonNull MaterialTextView textViewSoldBy, @NonNull CircularColorsListView colorsList) {
    this.rootView = rootView;
    this.colorsList = colorsList;
    this.groupProductActions = groupProductActions;
    this.groupSellerView = groupSellerView;
    this.imageProduct = imageProduct;
    this.imageSetProduct = imageSetProduct;
    this.textSetName = textSetName;
    this.textViewMOQ = textViewMOQ;
    this.textViewMRP = textViewMRP;
    this.textViewProductFullName = textViewProductFullName;
    this.textViewProductShortName = textViewProductShortName;
    this.textViewQuantity = textViewQuantity;
    this.textViewSellingPrice = textViewSellingPrice;
    this.textViewSoldBy = textViewSoldBy;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The lookups follow a fixed order, so when several views are missing only the first one in that
   * order is named in the exception.
   */
  @NonNull
  public static ProductDetailCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The two barriers, the edit and add buttons, the divider and imageGroup are required only
      // for their presence; none reaches the binding's fields.
      id = R.id.barrierButtons;
      Barrier barrierButtons = ViewBindings.findChildViewById(rootView, id);
      if (barrierButtons == null) {
        break missingId;
      }

      id = R.id.barrierOfChat;
      Barrier barrierOfChat = ViewBindings.findChildViewById(rootView, id);
      if (barrierOfChat == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      MaterialButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.buttonAdd;
      MaterialButton buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      // The root is cast to CardView after four lookups have passed, so a non-card root throws
      // ClassCastException only when those first children exist.
      CardView cardView = (CardView) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Group is a ConstraintLayout helper, so these two ids must belong to Group elements;
      // another view type with the same id fails at this assignment with ClassCastException.
      id = R.id.groupProductActions;
      Group groupProductActions = ViewBindings.findChildViewById(rootView, id);
      if (groupProductActions == null) {
        break missingId;
      }

      id = R.id.groupSellerView;
      Group groupSellerView = ViewBindings.findChildViewById(rootView, id);
      if (groupSellerView == null) {
        break missingId;
      }

      id = R.id.imageGroup;
      ConstraintLayout imageGroup = ViewBindings.findChildViewById(rootView, id);
      if (imageGroup == null) {
        break missingId;
      }

      id = R.id.imageProduct;
      AppCompatImageView imageProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageProduct == null) {
        break missingId;
      }

      id = R.id.imageSetProduct;
      AppCompatImageView imageSetProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageSetProduct == null) {
        break missingId;
      }

      // Any exception the nested bind raises for the included layout is not caught here and leaves
      // this method unchanged, before the remaining lookups run.
      id = R.id.includeOfferMessage;
      View includeOfferMessage = ViewBindings.findChildViewById(rootView, id);
      if (includeOfferMessage == null) {
        break missingId;
      }
      // Validates the included layout's own required children.
      OfferMessageBinding.bind(includeOfferMessage);

      // outOfStockImageLabel, textAdLabel, textVariantTypes, textViewSoldByLabel and
      // txtOutOfStockMessage are likewise checked for presence but not kept.
      id = R.id.outOfStockImageLabel;
      MaterialTextView outOfStockImageLabel = ViewBindings.findChildViewById(rootView, id);
      if (outOfStockImageLabel == null) {
        break missingId;
      }

      id = R.id.textAdLabel;
      MaterialTextView textAdLabel = ViewBindings.findChildViewById(rootView, id);
      if (textAdLabel == null) {
        break missingId;
      }

      id = R.id.textSetName;
      MaterialTextView textSetName = ViewBindings.findChildViewById(rootView, id);
      if (textSetName == null) {
        break missingId;
      }

      id = R.id.textVariantTypes;
      MaterialTextView textVariantTypes = ViewBindings.findChildViewById(rootView, id);
      if (textVariantTypes == null) {
        break missingId;
      }

      id = R.id.textViewMOQ;
      MaterialTextView textViewMOQ = ViewBindings.findChildViewById(rootView, id);
      if (textViewMOQ == null) {
        break missingId;
      }

      id = R.id.textViewMRP;
      MaterialTextView textViewMRP = ViewBindings.findChildViewById(rootView, id);
      if (textViewMRP == null) {
        break missingId;
      }

      id = R.id.textViewProductFullName;
      MaterialTextView textViewProductFullName = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductFullName == null) {
        break missingId;
      }

      id = R.id.textViewProductShortName;
      MaterialTextView textViewProductShortName = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductShortName == null) {
        break missingId;
      }

      id = R.id.textViewQuantity;
      MaterialTextView textViewQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuantity == null) {
        break missingId;
      }

      id = R.id.textViewSellingPrice;
      MaterialTextView textViewSellingPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewSellingPrice == null) {
        break missingId;
      }

      id = R.id.textViewSoldBy;
      MaterialTextView textViewSoldBy = ViewBindings.findChildViewById(rootView, id);
      if (textViewSoldBy == null) {
        break missingId;
      }

      id = R.id.textViewSoldByLabel;
      MaterialTextView textViewSoldByLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewSoldByLabel == null) {
        break missingId;
      }

      id = R.id.txtOutOfStockMessage;
      MaterialTextView txtOutOfStockMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtOutOfStockMessage == null) {
        break missingId;
      }

      // The colour list is looked up last; a layout whose viewColorsList is not a
      // CircularColorsListView fails here with ClassCastException after every other check has
      // passed.
      id = R.id.viewColorsList;
      CircularColorsListView colorsList = ViewBindings.findChildViewById(rootView, id);
      if (colorsList == null) {
        break missingId;
      }

      // Arguments follow the constructor's own order, not the field order, which is why colorsList
      // comes at the end.
      return new ProductDetailCardBinding(cardView, groupProductActions,
          groupSellerView, imageProduct, imageSetProduct, textSetName, textViewMOQ, textViewMRP,
          textViewProductFullName, textViewProductShortName, textViewQuantity, textViewSellingPrice,
          textViewSoldBy, colorsList);
    }
    // A missing textViewSoldBy, for example, yields a message ending in ":id/textViewSoldBy",
    // built from the package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
