/*
 * Gathers final, non-null references to an order detail layout rooted in a RelativeLayout: a
 * product image, several text fields, two RecyclerViews, a card, a button and two included
 * sections. The constructor takes fourteen arguments and assigns each to the field of the same
 * name; nothing is looked up or checked here, and getRoot returns the stored root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds final references to the order detail views. movMessageHolder and titleLayout are kept as nested
 * binding objects rather than as views.
 */
public final class OrderDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final MaterialCardView bottomHolder;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final AppCompatImageView imgProduct;

  /**
   * Calls on the included section go through this object rather than through a View reference.
   */
  @NonNull
  public final AddToCartBinding movMessageHolder;

  /**
   * As RecyclerViews, each of the two lists shows nothing until it has been given its own layout
   * manager and adapter.
   */
  @NonNull
  public final RecyclerView rvSetVariantList;

  @NonNull
  public final RecyclerView rvVariantList;

  @NonNull
  public final SheetTitleBinding titleLayout;

  @NonNull
  public final MaterialTextView txtBrand;

  @NonNull
  public final MaterialTextView txtProductName;

  @NonNull
  public final MaterialTextView txtSellerSlabMessage;

  @NonNull
  public final MaterialTextView txtSoldBy;

  @NonNull
  public final MaterialTextView txtTotal;

  @NonNull
  public final MaterialTextView txtTotalDesc;

  /**
   * Six parameters share the MaterialTextView type and two share RecyclerView, so the compiler
   * cannot catch a mix-up among them; argument order alone decides which field receives which
   * view.
   */
  public OrderDetailBinding(
      @NonNull RelativeLayout rootLayout,
      @NonNull MaterialCardView bottomHolder,
      @NonNull MaterialButton btnSubmit,
      @NonNull AppCompatImageView imgProduct,
      @NonNull AddToCartBinding movMessageHolder,
      @NonNull RecyclerView rvSetVariantList,
      @NonNull RecyclerView rvVariantList,
      @NonNull SheetTitleBinding titleLayout,
      @NonNull MaterialTextView txtBrand,
      @NonNull MaterialTextView txtProductName,
      @NonNull MaterialTextView txtSellerSlabMessage,
      @NonNull MaterialTextView txtSoldBy,
      @NonNull MaterialTextView txtTotal,
      @NonNull MaterialTextView txtTotalDesc) {
    this.rootLayout = rootLayout;
    this.bottomHolder = bottomHolder;
    this.btnSubmit = btnSubmit;
    this.imgProduct = imgProduct;
    this.movMessageHolder = movMessageHolder;
    this.rvSetVariantList = rvSetVariantList;
    this.rvVariantList = rvVariantList;
    this.titleLayout = titleLayout;
    this.txtBrand = txtBrand;
    this.txtProductName = txtProductName;
    this.txtSellerSlabMessage = txtSellerSlabMessage;
    this.txtSoldBy = txtSoldBy;
    this.txtTotal = txtTotal;
    this.txtTotalDesc = txtTotalDesc;
  }

  /**
   * getRoot returns rootLayout. bottomHolder and both lists are reached only through their own
   * fields.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

}
