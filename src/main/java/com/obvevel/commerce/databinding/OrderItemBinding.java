package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds direct references to the views of one order row. Every field is final and set once by the
 * constructor, so a binding cannot be repointed at other views after it is created.
 */
public final class OrderItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnMain;

  @NonNull
  public final MaterialTextView itemName;

  @NonNull
  public final MaterialTextView itemNameMin;

  @NonNull
  public final MaterialTextView itemPrice;

  @NonNull
  public final MaterialTextView itemStatus;

  @NonNull
  public final MaterialTextView itemStatusMainScreen;

  @NonNull
  public final CardView orderCardImage;

  @NonNull
  public final MaterialButton secoBtn;

  @NonNull
  public final CardView secondaryCard;

  @NonNull
  public final AppCompatImageView shopList1;

  @NonNull
  public final AppCompatImageView shopList2;

  @NonNull
  public final AppCompatImageView shopList3;

  @NonNull
  public final AppCompatImageView shopList4;

  @NonNull
  public final AppCompatImageView shopList5;

  /**
   * Stores each argument as given, with no lookup or check of its own. The caller must pass views
   * from the same layout, rooted at rootView. Arguments of the same type, like the five shopList
   * images, are told apart only by their order.
   */
  public OrderItemBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnMain,
      @NonNull MaterialTextView itemName, @NonNull MaterialTextView itemNameMin,
      @NonNull MaterialTextView itemPrice, @NonNull MaterialTextView itemStatus,
      @NonNull MaterialTextView itemStatusMainScreen, @NonNull CardView orderCardImage,
      @NonNull MaterialButton secoBtn, @NonNull CardView secondaryCard,
      @NonNull AppCompatImageView shopList1, @NonNull AppCompatImageView shopList2,
      @NonNull AppCompatImageView shopList3, @NonNull AppCompatImageView shopList4,
      @NonNull AppCompatImageView shopList5) {
    this.rootView = rootView;
    this.btnMain = btnMain;
    this.itemName = itemName;
    this.itemNameMin = itemNameMin;
    this.itemPrice = itemPrice;
    this.itemStatus = itemStatus;
    this.itemStatusMainScreen = itemStatusMainScreen;
    this.orderCardImage = orderCardImage;
    this.secoBtn = secoBtn;
    this.secondaryCard = secondaryCard;
    this.shopList1 = shopList1;
    this.shopList2 = shopList2;
    this.shopList3 = shopList3;
    this.shopList4 = shopList4;
    this.shopList5 = shopList5;
  }

  /**
   * Returns the layout root exactly as it was passed to the constructor.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
