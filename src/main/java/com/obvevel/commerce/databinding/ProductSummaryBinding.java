/*
 * Binds a ConstraintLayout summary that holds an image, four MaterialTextView fields and a
 * RecyclerView. bind checks seven children in order, including a Barrier that it does not store,
 * and throws a NullPointerException naming the first missing one. Several field names differ from
 * their IDs, and the constructor takes brandName fifth although it is the first field declared.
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

public final class ProductSummaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView brandName;

  @NonNull
  public final AppCompatImageView prodImage;

  @NonNull
  public final MaterialTextView prodName;

  @NonNull
  public final MaterialTextView sellerName;

  @NonNull
  public final MaterialTextView setName;

  @NonNull
  public final RecyclerView variantList;

  /**
   * Arguments are matched by position: prodImage, prodName, sellerName, brandName, setName,
   * variantList. Four of them share the MaterialTextView type, so swapping two of them still
   * compiles and fills the wrong fields.
   */
  public ProductSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView prodImage, @NonNull MaterialTextView prodName,
      @NonNull MaterialTextView sellerName, @NonNull MaterialTextView brandName,
      @NonNull MaterialTextView setName, @NonNull RecyclerView variantList) {
    this.rootView = rootView;
    this.brandName = brandName;
    this.prodImage = prodImage;
    this.prodName = prodName;
    this.sellerName = sellerName;
    this.setName = setName;
    this.variantList = variantList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The Barrier is checked first and must exist for bind to succeed.
      id = R.id.barrierView;
      Barrier barrierView = ViewBindings.findChildViewById(rootView, id);
      if (barrierView == null) {
        break missingId;
      }

      // prodImage comes from the ID prodImg; brandName and setName below come from textBrandName
      // and textSetName.
      id = R.id.prodImg;
      AppCompatImageView prodImage = ViewBindings.findChildViewById(rootView, id);
      if (prodImage == null) {
        break missingId;
      }

      id = R.id.prodName;
      MaterialTextView prodName = ViewBindings.findChildViewById(rootView, id);
      if (prodName == null) {
        break missingId;
      }

      id = R.id.sellerName;
      MaterialTextView sellerName = ViewBindings.findChildViewById(rootView, id);
      if (sellerName == null) {
        break missingId;
      }

      id = R.id.textBrandName;
      MaterialTextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.textSetName;
      MaterialTextView setName = ViewBindings.findChildViewById(rootView, id);
      if (setName == null) {
        break missingId;
      }

      id = R.id.variantList;
      RecyclerView variantList = ViewBindings.findChildViewById(rootView, id);
      if (variantList == null) {
        break missingId;
      }

      // This call keeps the constructor's order, so brandName is the fifth argument and setName
      // the sixth.
      return new ProductSummaryBinding((ConstraintLayout) rootView, prodImage, prodName,
          sellerName, brandName, setName, variantList);
    }
    // Example: if prodImg is found but prodName is not, id holds R.id.prodName when control
    // reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
