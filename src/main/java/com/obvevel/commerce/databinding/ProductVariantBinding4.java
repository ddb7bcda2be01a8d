/*
 * Binds a product variant layout under a ConstraintLayout root: a product image and name, a brand,
 * a variants RecyclerView, an add-variant text, a cross image, an advance-limit text and two
 * dividers. bind finds each of the nine children in a fixed order and passes all of them to the
 * constructor, so every view it looks up is also exposed. A missing child stops binding with a
 * NullPointerException that names its ID.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class ProductVariantBinding4 implements ViewBinding {
  /**
   * Named root, not rootView; getRoot returns this field, and the constructor receives it as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * findChildViewById casts to the declared type, so a view of another class under this ID throws
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final MaterialTextView btnAddVariant;

  /**
   * Both dividers are typed as plain View, so any view class with these IDs in the layout
   * satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View dividerAdvanceLimit;

  @NonNull
  public final AppCompatImageView imgCross;

  @NonNull
  public final AppCompatImageView imgProduct;

  @NonNull
  public final RecyclerView rvVariantsList;

  @NonNull
  public final MaterialTextView txtAdvanceLimit;

  @NonNull
  public final MaterialTextView txtBrand;

  @NonNull
  public final MaterialTextView txtProductName;

  public ProductVariantBinding4(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView btnAddVariant, @NonNull View divider,
      @NonNull View dividerAdvanceLimit, @NonNull AppCompatImageView imgCross,
      @NonNull AppCompatImageView imgProduct, @NonNull RecyclerView rvVariantsList,
      @NonNull MaterialTextView txtAdvanceLimit, @NonNull MaterialTextView txtBrand,
      @NonNull MaterialTextView txtProductName) {
    this.root = rootView;
    this.btnAddVariant = btnAddVariant;
    this.divider = divider;
    this.dividerAdvanceLimit = dividerAdvanceLimit;
    this.imgCross = imgCross;
    this.imgProduct = imgProduct;
    this.rvVariantsList = rvVariantsList;
    this.txtAdvanceLimit = txtAdvanceLimit;
    this.txtBrand = txtBrand;
    this.txtProductName = txtProductName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ProductVariantBinding4 bind(@NonNull View rootView) {
    int id;
    // Same labeled-block pattern: each failed lookup breaks out with id set to that lookup's ID,
    // so one throw statement reports whichever of the nine failed first.
    missingId: {
      id = R.id.btnAddVariant;
      MaterialTextView btnAddVariant = ViewBindings.findChildViewById(rootView, id);
      if (btnAddVariant == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dividerAdvanceLimit;
      View dividerAdvanceLimit = ViewBindings.findChildViewById(rootView, id);
      if (dividerAdvanceLimit == null) {
        break missingId;
      }

      id = R.id.imgCross;
      AppCompatImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.imgProduct;
      AppCompatImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.rvVariantsList;
      RecyclerView rvVariantsList = ViewBindings.findChildViewById(rootView, id);
      if (rvVariantsList == null) {
        break missingId;
      }

      id = R.id.txtAdvanceLimit;
      MaterialTextView txtAdvanceLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtAdvanceLimit == null) {
        break missingId;
      }

      id = R.id.txtBrand;
      MaterialTextView txtBrand = ViewBindings.findChildViewById(rootView, id);
      if (txtBrand == null) {
        break missingId;
      }

      id = R.id.txtProductName;
      MaterialTextView txtProductName = ViewBindings.findChildViewById(rootView, id);
      if (txtProductName == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several neighbours share a
      // type, so swapping txtBrand and txtProductName, for example, would compile and silently
      // bind the wrong views.
      return new ProductVariantBinding4((ConstraintLayout) rootView, btnAddVariant, divider,
          dividerAdvanceLimit, imgCross, imgProduct, rvVariantsList, txtAdvanceLimit, txtBrand,
          txtProductName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
