/*
 * Holds typed references for a product screen: buttons for placing an order, search and
 * specifications, and the product image and name. It also holds MRP texts, a shimmer progress bar
 * and list, and four nested bindings for name–value rows and summary and suggestion sections.
 * There is no inflate or bind, so the caller supplies every view and nested binding, already
 * resolved, through the constructor. getRoot returns rootView, which is a parameter separate from
 * consMain.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ProductListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View Line;

  @NonNull
  public final MaterialButton btnPlaceOrder;

  @NonNull
  public final MaterialButton btnSearch;

  @NonNull
  public final MaterialButton btnViewSpecification;

  @NonNull
  public final ConstraintLayout consMain;

  @NonNull
  public final AppCompatImageView imageProduct;

  /**
   * nvBatches and nvStandardQuantity share the NameValueBinding type, so their order in the
   * constructor call decides which row is which.
   */
  @NonNull
  public final NameValueBinding nvBatches;

  @NonNull
  public final NameValueBinding nvStandardQuantity;

  @NonNull
  public final SummarySectionBinding sectionSummary;

  @NonNull
  public final MultiIncludeBinding sectionYouMightLikeThese;

  @NonNull
  public final ProgressBar shimmerProgressBar;

  @NonNull
  public final RecyclerView shimmerRecyclerView;

  @NonNull
  public final MaterialTextView textTabRetailer;

  @NonNull
  public final MaterialTextView textViewMRP;

  @NonNull
  public final MaterialTextView textViewMRPLabel;

  @NonNull
  public final MaterialTextView textViewMRPValue;

  @NonNull
  public final MaterialTextView textViewProductNameStarter;

  /**
   * Every argument is stored as given in the field of the same name. There are eighteen
   * parameters, and several share a type, such as the three MaterialButtons and the five
   * MaterialTextViews. A swapped argument of the same type compiles and binds the wrong view.
   */
  public ProductListBinding(@NonNull ConstraintLayout rootView, @NonNull View Line,
      @NonNull MaterialButton btnPlaceOrder, @NonNull MaterialButton btnSearch,
      @NonNull MaterialButton btnViewSpecification, @NonNull ConstraintLayout consMain,
      @NonNull AppCompatImageView imageProduct, @NonNull NameValueBinding nvBatches,
      @NonNull NameValueBinding nvStandardQuantity, @NonNull SummarySectionBinding sectionSummary,
      @NonNull MultiIncludeBinding sectionYouMightLikeThese,
      @NonNull ProgressBar shimmerProgressBar, @NonNull RecyclerView shimmerRecyclerView,
      @NonNull MaterialTextView textTabRetailer, @NonNull MaterialTextView textViewMRP,
      @NonNull MaterialTextView textViewMRPLabel, @NonNull MaterialTextView textViewMRPValue,
      @NonNull MaterialTextView textViewProductNameStarter) {
    this.rootView = rootView;
    this.Line = Line;
    this.btnPlaceOrder = btnPlaceOrder;
    this.btnSearch = btnSearch;
    this.btnViewSpecification = btnViewSpecification;
    this.consMain = consMain;
    this.imageProduct = imageProduct;
    this.nvBatches = nvBatches;
    this.nvStandardQuantity = nvStandardQuantity;
    this.sectionSummary = sectionSummary;
    this.sectionYouMightLikeThese = sectionYouMightLikeThese;
    this.shimmerProgressBar = shimmerProgressBar;
    this.shimmerRecyclerView = shimmerRecyclerView;
    this.textTabRetailer = textTabRetailer;
    this.textViewMRP = textViewMRP;
    this.textViewMRPLabel = textViewMRPLabel;
    this.textViewMRPValue = textViewMRPValue;
    this.textViewProductNameStarter = textViewProductNameStarter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
