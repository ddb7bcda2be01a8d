/*
 * Holds typed references to a product row with a variant list: a divider, a product image, a
 * RecyclerView for the variants and the product name, under a ConstraintLayout. bind checks an
 * already inflated view's children in a fixed order and builds the binding. If a child is not
 * found, it throws a NullPointerException that names the first one missing.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class ProductVariantBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so a view of any kind under R.id.divider satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView imgProduct;

  @NonNull
  public final RecyclerView rvVariantsList;

  @NonNull
  public final MaterialTextView txtProductName;

  public ProductVariantBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull AppCompatImageView imgProduct, @NonNull RecyclerView rvVariantsList,
      @NonNull MaterialTextView txtProductName) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgProduct = imgProduct;
    this.rvVariantsList = rvVariantsList;
    this.txtProductName = txtProductName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * barrierProduct is looked up first and must exist, yet no field keeps it. A ConstraintLayout
   * Barrier takes its position from the views it references and draws nothing.
   */
  @NonNull
  public static ProductVariantBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      Barrier barrierProduct = ViewBindings.findChildViewById(rootView, R.id.barrierProduct);
      if (barrierProduct == null) {
        id = R.id.barrierProduct;
        break missingId;
      }

      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        id = R.id.divider;
        break missingId;
      }

      AppCompatImageView imgProduct = ViewBindings.findChildViewById(rootView, R.id.imgProduct);
      if (imgProduct == null) {
        id = R.id.imgProduct;
        break missingId;
      }

      RecyclerView rvVariantsList = ViewBindings.findChildViewById(rootView, R.id.rvVariantsList);
      if (rvVariantsList == null) {
        id = R.id.rvVariantsList;
        break missingId;
      }

      MaterialTextView txtProductName = ViewBindings.findChildViewById(rootView, R.id.txtProductName);
      if (txtProductName == null) {
        id = R.id.txtProductName;
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all five lookups pass. A root of another type
      // then throws ClassCastException instead of the NullPointerException below.
      return new ProductVariantBinding((ConstraintLayout) rootView, divider, imgProduct,
          rvVariantsList, txtProductName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
