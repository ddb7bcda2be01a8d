/*
 * Builds the binding for the product preview screen. It inflates the layout and then resolves
 * fourteen children of the relative layout root: lists of types, details and variants, an image
 * pager with its dots indicator, price and name texts, a progress bar and a submit button. inflate
 * is the only factory and throws a NullPointerException naming the first id it cannot find. Two
 * looked-up views, cartonsList and pagerContainer, must exist but are not kept, so the binding
 * exposes twelve children plus the root.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ProductPreviewFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView availableTypes;

  @NonNull
  public final MaterialTextView description;

  /**
   * Not connected to productPager in this class, so linking the dots to the pager is left to the
   * caller.
   */
  @NonNull
  public final DotsIndicator indicatorDots;

  @NonNull
  public final MaterialTextView mrp;

  @NonNull
  public final RecyclerView productDetails;

  /**
   * A ViewPager2 shows no pages until an adapter is set.
   */
  @NonNull
  public final ViewPager2 productPager;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialTextView sellingPrice;

  @NonNull
  public final MaterialButton submit;

  @NonNull
  public final MaterialTextView textMoq;

  @NonNull
  public final MaterialTextView textName;

  @NonNull
  public final RecyclerView variantsDetails;

  /**
   * Parameter order follows the field order. A caller using this directly must supply views
   * already found in one tree.
   */
  public ProductPreviewFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView availableTypes, @NonNull MaterialTextView description,
      @NonNull DotsIndicator indicatorDots, @NonNull MaterialTextView mrp,
      @NonNull RecyclerView productDetails, @NonNull ViewPager2 productPager,
      @NonNull ProgressBar progressBar, @NonNull MaterialTextView sellingPrice,
      @NonNull MaterialButton submit, @NonNull MaterialTextView textMoq,
      @NonNull MaterialTextView textName, @NonNull RecyclerView variantsDetails) {
    this.rootView = rootView;
    this.availableTypes = availableTypes;
    this.description = description;
    this.indicatorDots = indicatorDots;
    this.mrp = mrp;
    this.productDetails = productDetails;
    this.productPager = productPager;
    this.progressBar = progressBar;
    this.sellingPrice = sellingPrice;
    this.submit = submit;
    this.textMoq = textMoq;
    this.textName = textName;
    this.variantsDetails = variantsDetails;
  }

  /**
   * Inflates with attachToRoot false, so the returned root is not added to parent. Parent, which
   * may be null, only supplies layout parameters for the root. The caller adds getRoot() to a view
   * tree itself.
   */
  @NonNull
  public static ProductPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.product_preview_fragment, parent, false);
    int id;
    // Lookups run in a fixed order and each sets id before searching, so the exception names the
    // first missing view in this list.
    missingId: {
      id = R.id.availableTypes;
      RecyclerView availableTypes = ViewBindings.findChildViewById(rootView, id);
      if (availableTypes == null) {
        break missingId;
      }

      // Must be present for inflation to succeed, but it is not passed to the constructor.
      id = R.id.cartonsList;
      RecyclerView cartonsList = ViewBindings.findChildViewById(rootView, id);
      if (cartonsList == null) {
        break missingId;
      }

      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.indicatorDots;
      DotsIndicator indicatorDots = ViewBindings.findChildViewById(rootView, id);
      if (indicatorDots == null) {
        break missingId;
      }

      id = R.id.mrp;
      MaterialTextView mrp = ViewBindings.findChildViewById(rootView, id);
      if (mrp == null) {
        break missingId;
      }

      // Like cartonsList, this is required but not stored.
      id = R.id.pagerContainer;
      RelativeLayout pagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (pagerContainer == null) {
        break missingId;
      }

      id = R.id.productDetails;
      RecyclerView productDetails = ViewBindings.findChildViewById(rootView, id);
      if (productDetails == null) {
        break missingId;
      }

      id = R.id.productPager;
      ViewPager2 productPager = ViewBindings.findChildViewById(rootView, id);
      if (productPager == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sellingPrice;
      MaterialTextView sellingPrice = ViewBindings.findChildViewById(rootView, id);
      if (sellingPrice == null) {
        break missingId;
      }

      id = R.id.submit;
      MaterialButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.textMoq;
      MaterialTextView textMoq = ViewBindings.findChildViewById(rootView, id);
      if (textMoq == null) {
        break missingId;
      }

      id = R.id.textName;
      MaterialTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.variantsDetails;
      RecyclerView variantsDetails = ViewBindings.findChildViewById(rootView, id);
      if (variantsDetails == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. The cast runs only after all fourteen lookups pass, so
      // a missing child is reported ahead of a wrong root type.
      return new ProductPreviewFragmentBinding((RelativeLayout) rootView, availableTypes,
          description, indicatorDots, mrp, productDetails, productPager, progressBar, sellingPrice,
          submit, textMoq, textName, variantsDetails);
    }
    // Reached only via a break. The inflated view is dropped and the exception carries the missing
    // id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
