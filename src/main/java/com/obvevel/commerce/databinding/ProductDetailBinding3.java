/*
 * Holds an order row's views as typed fields: three cards, a checkbox, five icons, a group, many
 * order text views and two nested bindings. The nested bindings are CourierInfoBinding for
 * rowSummary and TripCardBinding for priceBlock. Instances come only from the constructor, which
 * stores each argument in its field. settlementLayout and settlementText have no parameter and
 * reuse the linearLayout and titleText arguments. getRoot returns the ConstraintLayout root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Order row content. Field names follow the order list's reads; the constructor follows ItemOrderBinding.
 */
public final class ProductDetailBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, so visibility set here is pushed to each view the group references.
   */
  @NonNull
  public final Group cancelledLayout;

  @NonNull
  public final MaterialCardView cardOne;

  @NonNull
  public final MaterialCardView cardTwo;

  @NonNull
  public final MaterialCardView cardThree;

  /**
   * The checked state lives in the checkbox view itself; this binding stores no copy of it.
   */
  @NonNull
  public final AppCompatCheckBox checkBox;

  /**
   * A nested binding, not a view; its own fields give access to the views inside that row summary.
   */
  @NonNull
  public final CourierInfoBinding rowSummary;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView labelText;

  @NonNull
  public final MaterialTextView infoText;

  /**
   * Like rowSummary, this is held as a nested binding object rather than as a view.
   */
  @NonNull
  public final TripCardBinding priceBlock;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final AppCompatImageView iconFour;

  @NonNull
  public final MaterialTextView returnTatBadge;

  @NonNull
  public final AppCompatImageView iconFive;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Typed as ConstraintLayout despite its name; settlementLayout points at this same object.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  /** The settlement row (settlementDateView) and its text, as the order rows name them. */
  @NonNull
  public final ConstraintLayout settlementLayout;

  @NonNull
  public final MaterialTextView settlementText;

  @NonNull
  public final MaterialTextView addressText;

  @NonNull
  public final MaterialTextView buyerNameText;

  @NonNull
  public final MaterialTextView cancelReasonText;

  @NonNull
  public final MaterialTextView cancelledOnText;

  @NonNull
  public final MaterialTextView orderDateText;

  @NonNull
  public final MaterialTextView invoiceText;

  @NonNull
  public final MaterialTextView manifestIdText;

  @NonNull
  public final MaterialTextView orderIdText;

  @NonNull
  public final MaterialTextView orderValueText;

  @NonNull
  public final MaterialTextView statusInfoText;

  /**
   * A LinearLayout container and the only LinearLayout field here; quantityText and textServiceHub
   * are separate fields.
   */
  @NonNull
  public final LinearLayout textQuantityAndHub;

  @NonNull
  public final MaterialTextView quantityText;

  @NonNull
  public final MaterialTextView intracityCancelReasonText;

  @NonNull
  public final MaterialTextView remarksText;

  @NonNull
  public final MaterialTextView textServiceHub;

  @NonNull
  public final MaterialTextView moreItemsText;

  @NonNull
  public final MaterialTextView rtoReasonText;

  /**
   * Parameters of the same type, such as the many MaterialTextView ones, are matched to fields
   * only by position. A swapped argument still compiles and fills the wrong field. The list has no
   * entries for settlementLayout or settlementText.
   */
  public ProductDetailBinding3(@NonNull ConstraintLayout rootView, @NonNull Group cancelledLayout,
      @NonNull MaterialCardView cardOne, @NonNull MaterialCardView cardTwo,
      @NonNull MaterialCardView cardThree, @NonNull AppCompatCheckBox checkBox,
      @NonNull CourierInfoBinding rowSummary, @NonNull View divider,
      @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView labelText,
      @NonNull MaterialTextView infoText, @NonNull TripCardBinding priceBlock,
      @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo,
      @NonNull AppCompatImageView iconThree, @NonNull AppCompatImageView iconFour,
      @NonNull MaterialTextView returnTatBadge, @NonNull AppCompatImageView iconFive,
      @NonNull MaterialTextView titleText, @NonNull ConstraintLayout linearLayout,
      @NonNull MaterialTextView addressText, @NonNull MaterialTextView buyerNameText,
      @NonNull MaterialTextView cancelReasonText, @NonNull MaterialTextView cancelledOnText,
      @NonNull MaterialTextView orderDateText, @NonNull MaterialTextView invoiceText,
      @NonNull MaterialTextView manifestIdText, @NonNull MaterialTextView orderIdText,
      @NonNull MaterialTextView orderValueText, @NonNull MaterialTextView statusInfoText,
      @NonNull LinearLayout textQuantityAndHub, @NonNull MaterialTextView quantityText,
      @NonNull MaterialTextView intracityCancelReasonText, @NonNull MaterialTextView remarksText,
      @NonNull MaterialTextView textServiceHub, @NonNull MaterialTextView moreItemsText,
      @NonNull MaterialTextView rtoReasonText) {
    // Assignments run in field order, and each of the two aliases is set right after the argument
    // it copies.
    this.rootView = rootView;
    this.cancelledLayout = cancelledLayout;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.cardThree = cardThree;
    this.checkBox = checkBox;
    this.rowSummary = rowSummary;
    this.divider = divider;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.infoText = infoText;
    this.priceBlock = priceBlock;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.returnTatBadge = returnTatBadge;
    this.iconFive = iconFive;
    this.titleText = titleText;
    this.linearLayout = linearLayout;
    // Alias of linearLayout: both fields hold one view, so visibility or layout changes through
    // either show on the same row.
    this.settlementLayout = linearLayout;
    // Alias of titleText: setting text through settlementText replaces what titleText shows, and
    // the reverse.
    this.settlementText = titleText;
    this.addressText = addressText;
    this.buyerNameText = buyerNameText;
    this.cancelReasonText = cancelReasonText;
    this.cancelledOnText = cancelledOnText;
    this.orderDateText = orderDateText;
    this.invoiceText = invoiceText;
    this.manifestIdText = manifestIdText;
    this.orderIdText = orderIdText;
    this.orderValueText = orderValueText;
    this.statusInfoText = statusInfoText;
    this.textQuantityAndHub = textQuantityAndHub;
    this.quantityText = quantityText;
    this.intracityCancelReasonText = intracityCancelReasonText;
    this.remarksText = remarksText;
    this.textServiceHub = textServiceHub;
    this.moreItemsText = moreItemsText;
    this.rtoReasonText = rtoReasonText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
