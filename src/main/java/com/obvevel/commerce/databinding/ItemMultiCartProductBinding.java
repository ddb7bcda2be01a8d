/*
 * Binds one product block of a cart row: bind finds nine required children of an existing view by
 * ID, in declaration order, and stores them beside the ConstraintLayout root. A missing child ends
 * the search at once and throws a NullPointerException that names the ID.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class ItemMultiCartProductBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View: any view class with this ID is accepted, so its lookup cannot fail on
   * type, only on absence. dividerAdvanceLimit works the same way.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final MaterialTextView txtBrand;

  @NonNull
  public final AppCompatImageView imgProduct;

  @NonNull
  public final MaterialTextView txtProductName;

  @NonNull
  public final RecyclerView rvVariantsList;

  @NonNull
  public final View dividerAdvanceLimit;

  @NonNull
  public final MaterialTextView txtAdvanceLimit;

  @NonNull
  public final AppCompatImageView imgCross;

  @NonNull
  public final MaterialButton btnAddVariant;

  /**
   * Stores arguments as given with no checks; bind is the path that guarantees none are null.
   */
  public ItemMultiCartProductBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull MaterialTextView txtBrand, @NonNull AppCompatImageView imgProduct,
      @NonNull MaterialTextView txtProductName, @NonNull RecyclerView rvVariantsList,
      @NonNull View dividerAdvanceLimit, @NonNull MaterialTextView txtAdvanceLimit,
      @NonNull AppCompatImageView imgCross, @NonNull MaterialButton btnAddVariant) {
    this.rootView = rootView;
    this.divider = divider;
    this.txtBrand = txtBrand;
    this.imgProduct = imgProduct;
    this.txtProductName = txtProductName;
    this.rvVariantsList = rvVariantsList;
    this.dividerAdvanceLimit = dividerAdvanceLimit;
    this.txtAdvanceLimit = txtAdvanceLimit;
    this.imgCross = imgCross;
    this.btnAddVariant = btnAddVariant;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Returns a binding only when all nine IDs are found; a root with none of them fails on the
   * first, divider.
   */
  @NonNull
  public static ItemMultiCartProductBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the error path with id still set to the failed lookup,
    // so the order of these steps decides which ID a multi-view failure reports.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.txtBrand;
      MaterialTextView txtBrand = ViewBindings.findChildViewById(rootView, id);
      if (txtBrand == null) {
        break missingId;
      }

      id = R.id.imgProduct;
      AppCompatImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.txtProductName;
      MaterialTextView txtProductName = ViewBindings.findChildViewById(rootView, id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.rvVariantsList;
      // rvVariantsList must be a RecyclerView; another class under this ID throws
      // ClassCastException at the assignment instead of reaching the null check.
      RecyclerView rvVariantsList = ViewBindings.findChildViewById(rootView, id);
      if (rvVariantsList == null) {
        break missingId;
      }

      id = R.id.dividerAdvanceLimit;
      View dividerAdvanceLimit = ViewBindings.findChildViewById(rootView, id);
      if (dividerAdvanceLimit == null) {
        break missingId;
      }

      id = R.id.txtAdvanceLimit;
      MaterialTextView txtAdvanceLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtAdvanceLimit == null) {
        break missingId;
      }

      id = R.id.imgCross;
      AppCompatImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.btnAddVariant;
      MaterialButton btnAddVariant = ViewBindings.findChildViewById(rootView, id);
      if (btnAddVariant == null) {
        break missingId;
      }

      // rootView is cast last, after every child check, so a wrong root type is reported as
      // ClassCastException only when all children exist.
      return new ItemMultiCartProductBinding((ConstraintLayout) rootView, divider, txtBrand,
          imgProduct, txtProductName, rvVariantsList, dividerAdvanceLimit, txtAdvanceLimit,
          imgCross, btnAddVariant);
    }
    // Reached only by a break; for example a view missing imgCross and btnAddVariant reports
    // imgCross, the earlier lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
