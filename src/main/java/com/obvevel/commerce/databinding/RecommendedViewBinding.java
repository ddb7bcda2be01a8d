/*
 * Binds a layout whose root is a CardView to fourteen required child views: nine text views, two
 * images, a color list, a Group and a button. bind checks each id in turn and either builds the
 * binding with all of them or throws for the first one it cannot find. The constructor only stores
 * references, and getRoot hands back the same CardView.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.view.selection.CircularColorsListView;

public final class RecommendedViewBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final MaterialTextView productName;

  @NonNull
  public final MaterialTextView productType;

  @NonNull
  public final MaterialTextView setName;

  /**
   * CircularColorsListView is this app's own view type. bind only requires that the view with this
   * id can be assigned to it.
   */
  @NonNull
  public final CircularColorsListView colorsList;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final AppCompatImageView setProductImage;

  @NonNull
  public final MaterialTextView variantTypes;

  @NonNull
  public final MaterialTextView productPrice;

  @NonNull
  public final MaterialTextView productMoq;

  @NonNull
  public final MaterialTextView mrpValue;

  /**
   * A ConstraintLayout Group. Its visibility applies to every view it references, so one call can
   * show or hide several views.
   */
  @NonNull
  public final Group mrpGroup;

  @NonNull
  public final MaterialButton addButton;

  @NonNull
  public final MaterialTextView outOfStockImageLabel;

  @NonNull
  public final MaterialTextView outOfStockMessage;

  /**
   * No null checks here. bind guarantees non-null arguments, but a direct caller must supply all
   * fourteen views itself.
   */
  public RecommendedViewBinding(@NonNull CardView rootView,
      @NonNull MaterialTextView productName, @NonNull MaterialTextView productType,
      @NonNull MaterialTextView setName, @NonNull CircularColorsListView colorsList,
      @NonNull AppCompatImageView productImage, @NonNull AppCompatImageView setProductImage,
      @NonNull MaterialTextView variantTypes, @NonNull MaterialTextView productPrice,
      @NonNull MaterialTextView productMoq, @NonNull MaterialTextView mrpValue,
      @NonNull Group mrpGroup, @NonNull MaterialButton addButton,
      @NonNull MaterialTextView outOfStockImageLabel,
      @NonNull MaterialTextView outOfStockMessage) {
    this.rootView = rootView;
    this.productName = productName;
    this.productType = productType;
    this.setName = setName;
    this.colorsList = colorsList;
    this.productImage = productImage;
    this.setProductImage = setProductImage;
    this.variantTypes = variantTypes;
    this.productPrice = productPrice;
    this.productMoq = productMoq;
    this.mrpValue = mrpValue;
    this.mrpGroup = mrpGroup;
    this.addButton = addButton;
    this.outOfStockImageLabel = outOfStockImageLabel;
    this.outOfStockMessage = outOfStockMessage;
  }

  /**
   * Returns CardView instead of View, a covariant override, so callers can use CardView methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public final CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendedViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the message after the block names the view whose lookup
    // broke out.
    int id;
    missingId: {
      id = R.id.productName;
      MaterialTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productType;
      MaterialTextView productType = ViewBindings.findChildViewById(rootView, id);
      if (productType == null) {
        break missingId;
      }

      id = R.id.setName;
      MaterialTextView setName = ViewBindings.findChildViewById(rootView, id);
      if (setName == null) {
        break missingId;
      }

      id = R.id.colorsList;
      // The generic result is cast to CircularColorsListView on assignment. A view with this id
      // but a different class therefore throws ClassCastException here rather than reaching the
      // null check.
      CircularColorsListView colorsList = ViewBindings.findChildViewById(rootView, id);
      if (colorsList == null) {
        break missingId;
      }

      id = R.id.productImage;
      AppCompatImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.setProductImage;
      AppCompatImageView setProductImage = ViewBindings.findChildViewById(rootView, id);
      if (setProductImage == null) {
        break missingId;
      }

      id = R.id.variantTypes;
      MaterialTextView variantTypes = ViewBindings.findChildViewById(rootView, id);
      if (variantTypes == null) {
        break missingId;
      }

      id = R.id.productPrice;
      MaterialTextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.productMoq;
      MaterialTextView productMoq = ViewBindings.findChildViewById(rootView, id);
      if (productMoq == null) {
        break missingId;
      }

      id = R.id.mrpValue;
      MaterialTextView mrpValue = ViewBindings.findChildViewById(rootView, id);
      if (mrpValue == null) {
        break missingId;
      }

      id = R.id.mrpGroup;
      Group mrpGroup = ViewBindings.findChildViewById(rootView, id);
      if (mrpGroup == null) {
        break missingId;
      }

      // Order matters for reporting. If addButton and outOfStockMessage were both missing, the
      // message would name addButton, because the search stops at the first miss.
      id = R.id.addButton;
      MaterialButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.outOfStockImageLabel;
      MaterialTextView outOfStockImageLabel = ViewBindings.findChildViewById(rootView, id);
      if (outOfStockImageLabel == null) {
        break missingId;
      }

      id = R.id.outOfStockMessage;
      MaterialTextView outOfStockMessage = ViewBindings.findChildViewById(rootView, id);
      if (outOfStockMessage == null) {
        break missingId;
      }

      // The root is cast to CardView only once all lookups pass. A root of any other class then
      // throws ClassCastException.
      return new RecommendedViewBinding((CardView) rootView, productName, productType,
          setName, colorsList, productImage, setProductImage, variantTypes, productPrice,
          productMoq, mrpValue, mrpGroup, addButton, outOfStockImageLabel, outOfStockMessage);
    }
    // Converts the numeric id to its resource name, such as one ending in id/productMoq, so the
    // exception identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
