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
 * Holds final references to the order detail views. itemHeader and footerItem are kept as nested
 * binding objects rather than as views.
 */
public final class OrderDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final MaterialCardView summaryCard;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final AppCompatImageView avatarIcon;

  @NonNull
  public final AddToCartBinding itemHeader;

  @NonNull
  public final RecyclerView primaryList;

  @NonNull
  public final RecyclerView secondaryList;

  @NonNull
  public final ImageTextRowBinding3 footerItem;

  /**
   * The six labels share one type and differ only by position. The constructor argument order
   * alone decides which text view each name refers to.
   */
  @NonNull
  public final MaterialTextView labelOne;

  @NonNull
  public final MaterialTextView labelTwo;

  @NonNull
  public final MaterialTextView labelThree;

  @NonNull
  public final MaterialTextView labelFour;

  @NonNull
  public final MaterialTextView labelFive;

  @NonNull
  public final MaterialTextView labelSix;

  /**
   * This constructor takes fourteen arguments with repeated types. Swapping the two RecyclerViews
   * or any two labels still compiles, so arguments must follow the field order exactly.
   */
  public OrderDetailBinding(
      @NonNull RelativeLayout rootLayout,
      @NonNull MaterialCardView summaryCard,
      @NonNull MaterialButton actionButton,
      @NonNull AppCompatImageView avatarIcon,
      @NonNull AddToCartBinding itemHeader,
      @NonNull RecyclerView primaryList,
      @NonNull RecyclerView secondaryList,
      @NonNull ImageTextRowBinding3 footerItem,
      @NonNull MaterialTextView labelOne,
      @NonNull MaterialTextView labelTwo,
      @NonNull MaterialTextView labelThree,
      @NonNull MaterialTextView labelFour,
      @NonNull MaterialTextView labelFive,
      @NonNull MaterialTextView labelSix) {
    this.rootLayout = rootLayout;
    this.summaryCard = summaryCard;
    this.actionButton = actionButton;
    this.avatarIcon = avatarIcon;
    this.itemHeader = itemHeader;
    this.primaryList = primaryList;
    this.secondaryList = secondaryList;
    this.footerItem = footerItem;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
  }

  /**
   * getRoot returns rootLayout. summaryCard and both lists are reached only through their own
   * fields.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

}
