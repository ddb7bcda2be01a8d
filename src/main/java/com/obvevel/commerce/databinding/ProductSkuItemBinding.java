/*
 * Binds a SKU row whose ConstraintLayout root holds an arrow image and seven text views for bundle
 * pieces, minimum order, MRP, price per set, a see-more text, the SKU id and the variant. bind
 * checks eight children in a fixed order. It returns a binding only when all are found, and
 * otherwise throws with the first missing view's resource name.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class ProductSkuItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView bundleSetPcs;

  @NonNull
  public final MaterialTextView minOrder;

  @NonNull
  public final MaterialTextView mrp;

  @NonNull
  public final MaterialTextView pricePerSet;

  @NonNull
  public final MaterialTextView seeMore;

  @NonNull
  public final MaterialTextView skuId;

  @NonNull
  public final MaterialTextView variantItem;

  /**
   * All seven view arguments are MaterialTextView, so the compiler cannot catch a swap; they must
   * follow the order bundleSetPcs, minOrder, mrp, pricePerSet, seeMore, skuId, variantItem.
   */
  public ProductSkuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView bundleSetPcs, @NonNull MaterialTextView minOrder,
      @NonNull MaterialTextView mrp, @NonNull MaterialTextView pricePerSet,
      @NonNull MaterialTextView seeMore, @NonNull MaterialTextView skuId,
      @NonNull MaterialTextView variantItem) {
    this.rootView = rootView;
    this.bundleSetPcs = bundleSetPcs;
    this.minOrder = minOrder;
    this.mrp = mrp;
    this.pricePerSet = pricePerSet;
    this.seeMore = seeMore;
    this.skuId = skuId;
    this.variantItem = variantItem;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSkuItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The arrow image is checked first, so a layout without imgArrowForward fails before any
      // text view is searched, even if all seven are present.
      id = R.id.imgArrowForward;
      AppCompatImageView imgArrowForward = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowForward == null) {
        break missingId;
      }

      // Layout ids carry a txt prefix that the fields drop (txtMrp becomes mrp, txtSkuId becomes
      // skuId), so search the layout by these R.id names.
      id = R.id.txtBundleSetPcs;
      MaterialTextView bundleSetPcs = ViewBindings.findChildViewById(rootView, id);
      if (bundleSetPcs == null) {
        break missingId;
      }

      id = R.id.txtMinOrder;
      MaterialTextView minOrder = ViewBindings.findChildViewById(rootView, id);
      if (minOrder == null) {
        break missingId;
      }

      id = R.id.txtMrp;
      MaterialTextView mrp = ViewBindings.findChildViewById(rootView, id);
      if (mrp == null) {
        break missingId;
      }

      id = R.id.txtPricePerSet;
      MaterialTextView pricePerSet = ViewBindings.findChildViewById(rootView, id);
      if (pricePerSet == null) {
        break missingId;
      }

      id = R.id.txtSeeMore;
      MaterialTextView seeMore = ViewBindings.findChildViewById(rootView, id);
      if (seeMore == null) {
        break missingId;
      }

      id = R.id.txtSkuId;
      MaterialTextView skuId = ViewBindings.findChildViewById(rootView, id);
      if (skuId == null) {
        break missingId;
      }

      id = R.id.txtVariantItem;
      MaterialTextView variantItem = ViewBindings.findChildViewById(rootView, id);
      if (variantItem == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups pass, so a root of another type throws
      // ClassCastException rather than the missing-view message.
      return new ProductSkuItemBinding((ConstraintLayout) rootView, bundleSetPcs, minOrder, mrp,
          pricePerSet, seeMore, skuId, variantItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
