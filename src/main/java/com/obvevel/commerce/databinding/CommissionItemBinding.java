/*
 * Binds a commission row whose root is a LinearLayout and keeps four text views for the commission
 * value and the product's name, SKU id and type. bind resolves these from an already inflated view
 * in a fixed order. It builds the binding only when all four are found, and otherwise throws a
 * NullPointerException naming the first absent view.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class CommissionItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView commissionValue;

  @NonNull
  public final MaterialTextView productName;

  @NonNull
  public final MaterialTextView productSkuId;

  @NonNull
  public final MaterialTextView productType;

  public CommissionItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView commissionValue, @NonNull MaterialTextView productName,
      @NonNull MaterialTextView productSkuId, @NonNull MaterialTextView productType) {
    this.rootView = rootView;
    this.commissionValue = commissionValue;
    this.productName = productName;
    this.productSkuId = productSkuId;
    this.productType = productType;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order commissionValue, productName, productSkuId, productType, so if
   * productName and productType are both absent the message names only productName.
   */
  @NonNull
  public static CommissionItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.commissionValue;
      MaterialTextView commissionValue = ViewBindings.findChildViewById(rootView, id);
      if (commissionValue == null) {
        break missingId;
      }

      id = R.id.productName;
      MaterialTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productSkuId;
      MaterialTextView productSkuId = ViewBindings.findChildViewById(rootView, id);
      if (productSkuId == null) {
        break missingId;
      }

      id = R.id.productType;
      MaterialTextView productType = ViewBindings.findChildViewById(rootView, id);
      if (productType == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so any other root type fails with
      // ClassCastException once all four children are found.
      return new CommissionItemBinding((LinearLayout) rootView, commissionValue, productName,
          productSkuId, productType);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
