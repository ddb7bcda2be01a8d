/*
 * Gives typed access to a card whose root is a LinearLayout holding an image, eleven
 * MaterialTextViews and a CircularColorsListView. bind checks seventeen ids in one pass. It either
 * returns a binding that keeps thirteen of those views plus the root, or throws a
 * NullPointerException naming the first id not found. The three Barrier ids and imageHolder are
 * required but not stored.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.view.selection.CircularColorsListView;

public final class ProductCardBinding4 implements ViewBinding {
  /**
   * This is the same object getRoot returns; bind fills it by casting the view it was given.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView brandName;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MaterialTextView productMoq;

  @NonNull
  public final MaterialTextView productName;

  @NonNull
  public final MaterialTextView textAPOBEnabled;

  @NonNull
  public final MaterialTextView textDiscount;

  @NonNull
  public final MaterialTextView textMRP;

  @NonNull
  public final MaterialTextView textSaleLabel;

  @NonNull
  public final MaterialTextView textSellingPrice;

  @NonNull
  public final MaterialTextView textStockLabel;

  @NonNull
  public final MaterialTextView textViewAvailableVariants;

  @NonNull
  public final MaterialTextView textViewStock;

  @NonNull
  public final CircularColorsListView viewColorsList;

  /**
   * Eleven parameters share the type MaterialTextView, so the compiler cannot catch two swapped
   * arguments. Callers have to keep the order shown, which bind follows.
   */
  public ProductCardBinding4(@NonNull LinearLayout rootView, @NonNull MaterialTextView brandName,
      @NonNull AppCompatImageView image, @NonNull MaterialTextView productMoq,
      @NonNull MaterialTextView productName, @NonNull MaterialTextView textAPOBEnabled,
      @NonNull MaterialTextView textDiscount, @NonNull MaterialTextView textMRP,
      @NonNull MaterialTextView textSaleLabel, @NonNull MaterialTextView textSellingPrice,
      @NonNull MaterialTextView textStockLabel, @NonNull MaterialTextView textViewAvailableVariants,
      @NonNull MaterialTextView textViewStock, @NonNull CircularColorsListView viewColorsList) {
    this.rootView = rootView;
    this.brandName = brandName;
    this.image = image;
    this.productMoq = productMoq;
    this.productName = productName;
    this.textAPOBEnabled = textAPOBEnabled;
    this.textDiscount = textDiscount;
    this.textMRP = textMRP;
    this.textSaleLabel = textSaleLabel;
    this.textSellingPrice = textSellingPrice;
    this.textStockLabel = textStockLabel;
    this.textViewAvailableVariants = textViewAvailableVariants;
    this.textViewStock = textViewStock;
    this.viewColorsList = viewColorsList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Lookups run in alphabetical order of id name, from barrierAPOBFulfilled to viewColorsList.
   * With image and textMRP both absent, the exception names image because it is tested first.
   */
  @NonNull
  public static ProductCardBinding4 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The three Barrier lookups only make bind fail when a barrier is absent from the layout;
      // none of them is passed to the constructor.
      id = R.id.barrierAPOBFulfilled;
      Barrier barrierAPOBFulfilled = ViewBindings.findChildViewById(rootView, id);
      if (barrierAPOBFulfilled == null) {
        break missingId;
      }

      id = R.id.barrierMOQStock;
      Barrier barrierMOQStock = ViewBindings.findChildViewById(rootView, id);
      if (barrierMOQStock == null) {
        break missingId;
      }

      id = R.id.barrierMRPDiscount;
      Barrier barrierMRPDiscount = ViewBindings.findChildViewById(rootView, id);
      if (barrierMRPDiscount == null) {
        break missingId;
      }

      id = R.id.brandName;
      MaterialTextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // imageHolder is required the same way: bind throws without it, but the result has no field
      // for it.
      id = R.id.imageHolder;
      FrameLayout imageHolder = ViewBindings.findChildViewById(rootView, id);
      if (imageHolder == null) {
        break missingId;
      }

      // Each stored field here carries the same name as its id, so renaming an id in the layout
      // breaks the matching R.id reference in this method.
      id = R.id.productMoq;
      MaterialTextView productMoq = ViewBindings.findChildViewById(rootView, id);
      if (productMoq == null) {
        break missingId;
      }

      id = R.id.productName;
      MaterialTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.textAPOBEnabled;
      MaterialTextView textAPOBEnabled = ViewBindings.findChildViewById(rootView, id);
      if (textAPOBEnabled == null) {
        break missingId;
      }

      id = R.id.textDiscount;
      MaterialTextView textDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textDiscount == null) {
        break missingId;
      }

      id = R.id.textMRP;
      MaterialTextView textMRP = ViewBindings.findChildViewById(rootView, id);
      if (textMRP == null) {
        break missingId;
      }

      id = R.id.textSaleLabel;
      MaterialTextView textSaleLabel = ViewBindings.findChildViewById(rootView, id);
      if (textSaleLabel == null) {
        break missingId;
      }

      id = R.id.textSellingPrice;
      MaterialTextView textSellingPrice = ViewBindings.findChildViewById(rootView, id);
      if (textSellingPrice == null) {
        break missingId;
      }

      id = R.id.textStockLabel;
      MaterialTextView textStockLabel = ViewBindings.findChildViewById(rootView, id);
      if (textStockLabel == null) {
        break missingId;
      }

      id = R.id.textViewAvailableVariants;
      MaterialTextView textViewAvailableVariants = ViewBindings.findChildViewById(rootView, id);
      if (textViewAvailableVariants == null) {
        break missingId;
      }

      id = R.id.textViewStock;
      MaterialTextView textViewStock = ViewBindings.findChildViewById(rootView, id);
      if (textViewStock == null) {
        break missingId;
      }

      id = R.id.viewColorsList;
      CircularColorsListView viewColorsList = ViewBindings.findChildViewById(rootView, id);
      if (viewColorsList == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all seventeen lookups, so a wrong root type surfaces as
      // ClassCastException only once every child is present.
      return new ProductCardBinding4((LinearLayout) rootView, brandName, image, productMoq,
          productName, textAPOBEnabled, textDiscount, textMRP, textSaleLabel, textSellingPrice,
          textStockLabel, textViewAvailableVariants, textViewStock, viewColorsList);
    }
    // id holds the id being tested when the block was left, so the message carries that view's
    // resource name rather than the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
