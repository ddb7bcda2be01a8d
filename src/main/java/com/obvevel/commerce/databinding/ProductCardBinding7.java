/*
 * Binds a product card rooted at a CardView to fourteen typed child fields. These cover the add
 * button, product and set images, name, price, MRP value, productMoq text, type, set name, variant
 * and stock labels, and a color list. bind looks up sixteen ids in order. Two of them, imageGroup
 * and textMRPLabel, must be present for bind to succeed but are not kept in any field. Field names
 * differ from ids (buttonAdd becomes addButton, textMRPValue becomes mrpValue), so trace a layout
 * view by its id, not its field name.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.view.selection.CircularColorsListView;

public final class ProductCardBinding7 implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final MaterialButton addButton;

  /**
   * A Group found under groupMRPView. Setting its visibility applies it to each view the layout
   * assigns to the group.
   */
  @NonNull
  public final Group mrpGroup;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final AppCompatImageView setProductImage;

  @NonNull
  public final MaterialTextView outOfStockImageLabel;

  @NonNull
  public final MaterialTextView mrpValue;

  /**
   * productMoq is an AppCompatTextView, unlike the other text fields, which are MaterialTextView.
   * Its lookup under textProductMoq is typed to match.
   */
  @NonNull
  public final AppCompatTextView productMoq;

  @NonNull
  public final MaterialTextView productName;

  @NonNull
  public final MaterialTextView productPrice;

  @NonNull
  public final MaterialTextView productType;

  @NonNull
  public final MaterialTextView setName;

  @NonNull
  public final MaterialTextView variantTypes;

  @NonNull
  public final MaterialTextView outOfStockMessage;

  /**
   * Holds the CircularColorsListView found under viewColorsList. The binding does nothing with it
   * beyond keeping the reference.
   */
  @NonNull
  public final CircularColorsListView colorsList;

  public ProductCardBinding7(@NonNull CardView rootView, @NonNull MaterialButton addButton,
      @NonNull Group mrpGroup, @NonNull AppCompatImageView productImage,
      @NonNull AppCompatImageView setProductImage, @NonNull MaterialTextView outOfStockImageLabel,
      @NonNull MaterialTextView mrpValue, @NonNull AppCompatTextView productMoq,
      @NonNull MaterialTextView productName, @NonNull MaterialTextView productPrice,
      @NonNull MaterialTextView productType, @NonNull MaterialTextView setName,
      @NonNull MaterialTextView variantTypes, @NonNull MaterialTextView outOfStockMessage,
      @NonNull CircularColorsListView colorsList) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.mrpGroup = mrpGroup;
    this.productImage = productImage;
    this.setProductImage = setProductImage;
    this.outOfStockImageLabel = outOfStockImageLabel;
    this.mrpValue = mrpValue;
    this.productMoq = productMoq;
    this.productName = productName;
    this.productPrice = productPrice;
    this.productType = productType;
    this.setName = setName;
    this.variantTypes = variantTypes;
    this.outOfStockMessage = outOfStockMessage;
    this.colorsList = colorsList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductCardBinding7 bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.buttonAdd;
      // Each typed assignment relies on findChildViewById's unchecked generic return. A view of
      // the wrong class under this id throws ClassCastException instead of being reported as
      // missing.
      MaterialButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.groupMRPView;
      Group mrpGroup = ViewBindings.findChildViewById(rootView, id);
      if (mrpGroup == null) {
        break missingId;
      }

      // imageGroup is required, so bind throws if it is absent. Once the check passes the
      // reference is dropped, and callers cannot reach it through this binding.
      id = R.id.imageGroup;
      ConstraintLayout imageGroup = ViewBindings.findChildViewById(rootView, id);
      if (imageGroup == null) {
        break missingId;
      }

      id = R.id.imgProduct;
      AppCompatImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.imgSetProduct;
      AppCompatImageView setProductImage = ViewBindings.findChildViewById(rootView, id);
      if (setProductImage == null) {
        break missingId;
      }

      id = R.id.outOfStockImageLabel;
      MaterialTextView outOfStockImageLabel = ViewBindings.findChildViewById(rootView, id);
      if (outOfStockImageLabel == null) {
        break missingId;
      }

      // textMRPLabel is handled the same way: it is required and then discarded. The neighbouring
      // textMRPValue is kept as mrpValue.
      id = R.id.textMRPLabel;
      MaterialTextView textMRPLabel = ViewBindings.findChildViewById(rootView, id);
      if (textMRPLabel == null) {
        break missingId;
      }

      id = R.id.textMRPValue;
      MaterialTextView mrpValue = ViewBindings.findChildViewById(rootView, id);
      if (mrpValue == null) {
        break missingId;
      }

      id = R.id.textProductMoq;
      AppCompatTextView productMoq = ViewBindings.findChildViewById(rootView, id);
      if (productMoq == null) {
        break missingId;
      }

      id = R.id.textProductName;
      MaterialTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.textProductPrice;
      MaterialTextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.textProductType;
      MaterialTextView productType = ViewBindings.findChildViewById(rootView, id);
      if (productType == null) {
        break missingId;
      }

      id = R.id.textSetName;
      MaterialTextView setName = ViewBindings.findChildViewById(rootView, id);
      if (setName == null) {
        break missingId;
      }

      id = R.id.textVariantTypes;
      MaterialTextView variantTypes = ViewBindings.findChildViewById(rootView, id);
      if (variantTypes == null) {
        break missingId;
      }

      id = R.id.txtOutOfStockMessage;
      MaterialTextView outOfStockMessage = ViewBindings.findChildViewById(rootView, id);
      if (outOfStockMessage == null) {
        break missingId;
      }

      id = R.id.viewColorsList;
      // viewColorsList is the last id checked. A card whose layout lacks it fails only after all
      // fifteen earlier views were found.
      CircularColorsListView colorsList = ViewBindings.findChildViewById(rootView, id);
      if (colorsList == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter list. Eight of them are
      // MaterialTextView, so a swap among those compiles and puts text in the wrong view.
      return new ProductCardBinding7((CardView) rootView, addButton, mrpGroup, productImage,
          setProductImage, outOfStockImageLabel, mrpValue, productMoq, productName, productPrice,
          productType, setName, variantTypes, outOfStockMessage, colorsList);
    }
    // This line is reached only through a break. For example, if imgProduct is absent, buttonAdd,
    // groupMRPView and imageGroup were found and the message names imgProduct's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
