/*
 * Binds the price-details card. bind walks a fixed list of view ids under the CardView root, stops
 * at the first one it cannot find and throws with that id's resource name. Otherwise it passes a
 * subset of the views it found to the constructor. Many local names in bind differ from the fields
 * they fill, so the constructor's argument order, not naming, decides which view lands in which
 * field. Several views are only checked for presence and are not kept. getRoot returns the
 * CardView passed in.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.ui.components.button.SvButton;

public final class PriceDetailsBinding implements ViewBinding {
  /**
   * The card root; bind casts whatever view it receives to CardView before storing it here.
   */
  @NonNull
  public final CardView rootView;

  /**
   * SvButton comes from the com.obvevel.ui components package; the view with id R.id.btnApplyOffer
   * must be of that class or a subclass.
   */
  @NonNull
  public final SvButton btnApplyOffer;

  @NonNull
  public final AppCompatImageButton btnPromoInfo;

  /**
   * Filled from the view with id R.id.btnTryAgain and typed SvButton, not an image view.
   */
  @NonNull
  public final SvButton imgRemoveValidPromo;

  @NonNull
  public final MaterialTextView textPaymentFee;

  /**
   * Filled from R.id.deliveryChargeTag.
   */
  @NonNull
  public final MaterialTextView textFreeDelivery;

  /**
   * The six Group fields are filled, in declaration order, from groupAppliedPromo,
   * groupConvienceFee, groupDeliveryCharge, groupInvalidPromo, groupSellerDiscount and
   * groupValidPromo. Toggling a Group's visibility shows or hides every view it references.
   */
  @NonNull
  public final Group layoutAppliedPromo;

  @NonNull
  public final Group layoutPaymentFee;

  @NonNull
  public final Group layoutDeliveryCharge;

  @NonNull
  public final Group layoutInvalidPromo;

  @NonNull
  public final Group sellerDiscountGroup;

  @NonNull
  public final Group layoutValidPromo;

  /**
   * Filled from R.id.imgToolTip.
   */
  @NonNull
  public final AppCompatImageView imgGstInfo;

  /**
   * Filled from R.id.textConveinceFee, a different view from textPaymentFee, which takes
   * R.id.convienceFeeValue.
   */
  @NonNull
  public final MaterialTextView textPaymentFeeHeader;

  /**
   * Filled from R.id.textConveinceFeeInfoImage.
   */
  @NonNull
  public final AppCompatImageView imgOnboardingFeeInfo;

  /**
   * Filled from R.id.textGoodsValue.
   */
  @NonNull
  public final MaterialTextView textSubTotal;

  /**
   * Filled from R.id.txtAppliedPromoCode.
   */
  @NonNull
  public final MaterialTextView textAppliedPromoCode;

  /**
   * Filled from R.id.txtDeliveryChargeValue.
   */
  @NonNull
  public final MaterialTextView textDeliveryCharge;

  /**
   * Filled from R.id.txtDiscount.
   */
  @NonNull
  public final MaterialTextView textAppliedPromoDiscount;

  /**
   * Filled from R.id.txtGSTValue.
   */
  @NonNull
  public final MaterialTextView textTaxTotal;

  /**
   * Filled from R.id.txtInvalidPromoCode.
   */
  @NonNull
  public final MaterialTextView textInvalidPromoCode;

  /**
   * Filled from R.id.txtInvalidPromoReason.
   */
  @NonNull
  public final MaterialTextView textInvalidPromoMessage;

  /**
   * Filled from R.id.txtLabelSeeDetails, the only txtLabel view this binding keeps.
   */
  @NonNull
  public final MaterialTextView textDeliveryInfo;

  /**
   * Filled from R.id.txtPromoAmount.
   */
  @NonNull
  public final MaterialTextView textValidPromoDiscount;

  /**
   * Filled from R.id.txtPromoCodeValid.
   */
  @NonNull
  public final MaterialTextView textValidPromoCode;

  /**
   * Filled from R.id.txtPromoCondition.
   */
  @NonNull
  public final MaterialTextView textPromoSuccess;

  /**
   * Filled from R.id.txtRemove.
   */
  @NonNull
  public final MaterialTextView textRemoveValidPromo;

  /**
   * Filled from R.id.txtRemoveInvalidPromo.
   */
  @NonNull
  public final MaterialTextView textRemovePromo;

  /**
   * Filled from R.id.txtSellerDiscountValue.
   */
  @NonNull
  public final MaterialTextView sellerDiscountValueText;

  /**
   * Filled from R.id.txtTotalValue.
   */
  @NonNull
  public final MaterialTextView textGrandTotal;

  /**
   * Takes 30 views in the same order as the fields above and stores each one unchanged. bind
   * supplies them by position, and most parameters share the MaterialTextView type, so the
   * compiler will not catch two swapped arguments; reordering a parameter means changing the call
   * in bind to match.
   */
  public PriceDetailsBinding(@NonNull CardView rootView, @NonNull SvButton btnApplyOffer,
      @NonNull AppCompatImageButton btnPromoInfo, @NonNull SvButton imgRemoveValidPromo,
      @NonNull MaterialTextView textPaymentFee, @NonNull MaterialTextView textFreeDelivery,
      @NonNull Group layoutAppliedPromo, @NonNull Group layoutPaymentFee,
      @NonNull Group layoutDeliveryCharge, @NonNull Group layoutInvalidPromo,
      @NonNull Group sellerDiscountGroup, @NonNull Group layoutValidPromo,
      @NonNull AppCompatImageView imgGstInfo, @NonNull MaterialTextView textPaymentFeeHeader,
      @NonNull AppCompatImageView imgOnboardingFeeInfo, @NonNull MaterialTextView textSubTotal,
      @NonNull MaterialTextView textAppliedPromoCode,
      @NonNull MaterialTextView textDeliveryCharge, @NonNull MaterialTextView textAppliedPromoDiscount,
      @NonNull MaterialTextView textTaxTotal, @NonNull MaterialTextView textInvalidPromoCode,
      @NonNull MaterialTextView textInvalidPromoMessage, @NonNull MaterialTextView textDeliveryInfo,
      @NonNull MaterialTextView textValidPromoDiscount, @NonNull MaterialTextView textValidPromoCode,
      @NonNull MaterialTextView textPromoSuccess, @NonNull MaterialTextView textRemoveValidPromo,
      @NonNull MaterialTextView textRemovePromo,
      @NonNull MaterialTextView sellerDiscountValueText, @NonNull MaterialTextView textGrandTotal) {
    this.rootView = rootView;
    this.btnApplyOffer = btnApplyOffer;
    this.btnPromoInfo = btnPromoInfo;
    this.imgRemoveValidPromo = imgRemoveValidPromo;
    this.textPaymentFee = textPaymentFee;
    this.textFreeDelivery = textFreeDelivery;
    this.layoutAppliedPromo = layoutAppliedPromo;
    this.layoutPaymentFee = layoutPaymentFee;
    this.layoutDeliveryCharge = layoutDeliveryCharge;
    this.layoutInvalidPromo = layoutInvalidPromo;
    this.sellerDiscountGroup = sellerDiscountGroup;
    this.layoutValidPromo = layoutValidPromo;
    this.imgGstInfo = imgGstInfo;
    this.textPaymentFeeHeader = textPaymentFeeHeader;
    this.imgOnboardingFeeInfo = imgOnboardingFeeInfo;
    this.textSubTotal = textSubTotal;
    this.textAppliedPromoCode = textAppliedPromoCode;
    this.textDeliveryCharge = textDeliveryCharge;
    this.textAppliedPromoDiscount = textAppliedPromoDiscount;
    this.textTaxTotal = textTaxTotal;
    this.textInvalidPromoCode = textInvalidPromoCode;
    this.textInvalidPromoMessage = textInvalidPromoMessage;
    this.textDeliveryInfo = textDeliveryInfo;
    this.textValidPromoDiscount = textValidPromoDiscount;
    this.textValidPromoCode = textValidPromoCode;
    this.textPromoSuccess = textPromoSuccess;
    this.textRemoveValidPromo = textRemoveValidPromo;
    this.textRemovePromo = textRemovePromo;
    this.sellerDiscountValueText = sellerDiscountValueText;
    this.textGrandTotal = textGrandTotal;
  }

  /**
   * Returns the same CardView instance that bind received, so attaching, measuring or hiding it
   * acts on the whole card.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Ids are tried in the order written, so when several are missing the error names the first in
   * that list. For example, a layout lacking both R.id.glPromo and R.id.space reports glPromo.
   */
  @NonNull
  public static PriceDetailsBinding bind(@NonNull View rootView) {
    // Every view is required; the id of the first one not found is named in the exception.
    int id;
    missingId: {
      // Seventeen of the 46 lookups only make an id mandatory and are not passed to the
      // constructor: the four Barriers, cardViewOffer, clApplyPromo, clPriceDetails, glPromo,
      // space, every txtLabel view except txtLabelSeeDetails, viewDividerTotal and viewSeparator.
      id = R.id.barrierAppliedPromo;
      // findChildViewById returns a generic type, so each assignment casts; a layout view whose
      // class does not match the declared local type throws ClassCastException here rather than
      // breaking to the error below.
      Barrier barrierAppliedPromo = ViewBindings.findChildViewById(rootView, id);
      if (barrierAppliedPromo == null) {
        break missingId;
      }

      id = R.id.barrierApplyOffer;
      Barrier barrierApplyOffer = ViewBindings.findChildViewById(rootView, id);
      if (barrierApplyOffer == null) {
        break missingId;
      }

      id = R.id.barrierGSTValue;
      Barrier barrierGSTValue = ViewBindings.findChildViewById(rootView, id);
      if (barrierGSTValue == null) {
        break missingId;
      }

      id = R.id.barrierGoodsValue;
      Barrier barrierGoodsValue = ViewBindings.findChildViewById(rootView, id);
      if (barrierGoodsValue == null) {
        break missingId;
      }

      id = R.id.btnApplyOffer;
      SvButton btnApplyOffer = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyOffer == null) {
        break missingId;
      }

      id = R.id.btnPromoInfo;
      AppCompatImageButton btnPromoInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnPromoInfo == null) {
        break missingId;
      }

      id = R.id.btnTryAgain;
      SvButton imgRemoveValidPromo = ViewBindings.findChildViewById(rootView, id);
      if (imgRemoveValidPromo == null) {
        break missingId;
      }

      id = R.id.cardViewOffer;
      // Looked up as a MaterialCardView while the root itself is cast only to CardView; this inner
      // card is only required to exist.
      MaterialCardView cardViewOffer = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOffer == null) {
        break missingId;
      }

      id = R.id.clApplyPromo;
      ConstraintLayout clApplyPromo = ViewBindings.findChildViewById(rootView, id);
      if (clApplyPromo == null) {
        break missingId;
      }

      id = R.id.clPriceDetails;
      ConstraintLayout clPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (clPriceDetails == null) {
        break missingId;
      }

      // Local and field names differ throughout; this view becomes the field textPaymentFee.
      // Match views to fields by their position in the constructor call, not by name.
      id = R.id.convienceFeeValue;
      MaterialTextView convienceFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (convienceFeeValue == null) {
        break missingId;
      }

      id = R.id.deliveryChargeTag;
      MaterialTextView textFreeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (textFreeDelivery == null) {
        break missingId;
      }

      id = R.id.glPromo;
      Guideline glPromo = ViewBindings.findChildViewById(rootView, id);
      if (glPromo == null) {
        break missingId;
      }

      id = R.id.groupAppliedPromo;
      Group groupAppliedPromo = ViewBindings.findChildViewById(rootView, id);
      if (groupAppliedPromo == null) {
        break missingId;
      }

      id = R.id.groupConvienceFee;
      Group groupConvienceFee = ViewBindings.findChildViewById(rootView, id);
      if (groupConvienceFee == null) {
        break missingId;
      }

      id = R.id.groupDeliveryCharge;
      Group groupDeliveryCharge = ViewBindings.findChildViewById(rootView, id);
      if (groupDeliveryCharge == null) {
        break missingId;
      }

      id = R.id.groupInvalidPromo;
      Group groupInvalidPromo = ViewBindings.findChildViewById(rootView, id);
      if (groupInvalidPromo == null) {
        break missingId;
      }

      id = R.id.groupSellerDiscount;
      Group groupSellerDiscount = ViewBindings.findChildViewById(rootView, id);
      if (groupSellerDiscount == null) {
        break missingId;
      }

      id = R.id.groupValidPromo;
      Group groupValidPromo = ViewBindings.findChildViewById(rootView, id);
      if (groupValidPromo == null) {
        break missingId;
      }

      id = R.id.imgToolTip;
      AppCompatImageView imgToolTip = ViewBindings.findChildViewById(rootView, id);
      if (imgToolTip == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.textConveinceFee;
      MaterialTextView textConveinceFee = ViewBindings.findChildViewById(rootView, id);
      if (textConveinceFee == null) {
        break missingId;
      }

      id = R.id.textConveinceFeeInfoImage;
      AppCompatImageView textConveinceFeeInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (textConveinceFeeInfoImage == null) {
        break missingId;
      }

      id = R.id.textGoodsValue;
      MaterialTextView textGoodsValue = ViewBindings.findChildViewById(rootView, id);
      if (textGoodsValue == null) {
        break missingId;
      }

      id = R.id.txtAppliedPromoCode;
      MaterialTextView txtAppliedPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (txtAppliedPromoCode == null) {
        break missingId;
      }

      id = R.id.txtDeliveryChargeValue;
      MaterialTextView txtDeliveryChargeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryChargeValue == null) {
        break missingId;
      }

      id = R.id.txtDiscount;
      MaterialTextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txtGSTValue;
      MaterialTextView txtGSTValue = ViewBindings.findChildViewById(rootView, id);
      if (txtGSTValue == null) {
        break missingId;
      }

      id = R.id.txtInvalidPromoCode;
      MaterialTextView txtInvalidPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (txtInvalidPromoCode == null) {
        break missingId;
      }

      id = R.id.txtInvalidPromoReason;
      MaterialTextView txtInvalidPromoReason = ViewBindings.findChildViewById(rootView, id);
      if (txtInvalidPromoReason == null) {
        break missingId;
      }

      id = R.id.txtLabelDeliveryCharge;
      MaterialTextView txtLabelDeliveryCharge = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelDeliveryCharge == null) {
        break missingId;
      }

      id = R.id.txtLabelGoodsValue;
      MaterialTextView txtLabelGoodsValue = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelGoodsValue == null) {
        break missingId;
      }

      id = R.id.txtLabelGrandTotal;
      MaterialTextView txtLabelGrandTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelGrandTotal == null) {
        break missingId;
      }

      id = R.id.txtLabelGst;
      MaterialTextView txtLabelGst = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelGst == null) {
        break missingId;
      }

      id = R.id.txtLabelPriceDetails;
      MaterialTextView txtLabelPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelPriceDetails == null) {
        break missingId;
      }

      id = R.id.txtLabelSeeDetails;
      MaterialTextView txtLabelSeeDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelSeeDetails == null) {
        break missingId;
      }

      id = R.id.txtLabelSellerDiscount;
      MaterialTextView txtLabelSellerDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelSellerDiscount == null) {
        break missingId;
      }

      id = R.id.txtPromoAmount;
      MaterialTextView txtPromoAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtPromoAmount == null) {
        break missingId;
      }

      id = R.id.txtPromoCodeValid;
      MaterialTextView txtPromoCodeValid = ViewBindings.findChildViewById(rootView, id);
      if (txtPromoCodeValid == null) {
        break missingId;
      }

      id = R.id.txtPromoCondition;
      MaterialTextView txtPromoCondition = ViewBindings.findChildViewById(rootView, id);
      if (txtPromoCondition == null) {
        break missingId;
      }

      id = R.id.txtRemove;
      MaterialTextView txtRemove = ViewBindings.findChildViewById(rootView, id);
      if (txtRemove == null) {
        break missingId;
      }

      id = R.id.txtRemoveInvalidPromo;
      MaterialTextView txtRemoveInvalidPromo = ViewBindings.findChildViewById(rootView, id);
      if (txtRemoveInvalidPromo == null) {
        break missingId;
      }

      id = R.id.txtSellerDiscountValue;
      MaterialTextView txtSellerDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (txtSellerDiscountValue == null) {
        break missingId;
      }

      id = R.id.txtTotalValue;
      MaterialTextView txtTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalValue == null) {
        break missingId;
      }

      id = R.id.viewDividerTotal;
      // viewDividerTotal must be an ImageView or a subclass, while viewSeparator may be any View.
      ImageView viewDividerTotal = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerTotal == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // Reached only when all 46 lookups succeeded. The cast requires the root to be a CardView; a
      // MaterialCardView root also passes, since it extends CardView.
      return new PriceDetailsBinding((CardView) rootView, btnApplyOffer, btnPromoInfo,
          imgRemoveValidPromo, convienceFeeValue, textFreeDelivery, groupAppliedPromo, groupConvienceFee,
          groupDeliveryCharge, groupInvalidPromo, groupSellerDiscount, groupValidPromo, imgToolTip,
          textConveinceFee, textConveinceFeeInfoImage, textGoodsValue, txtAppliedPromoCode,
          txtDeliveryChargeValue, txtDiscount, txtGSTValue, txtInvalidPromoCode,
          txtInvalidPromoReason, txtLabelSeeDetails, txtPromoAmount, txtPromoCodeValid,
          txtPromoCondition, txtRemove, txtRemoveInvalidPromo, txtSellerDiscountValue,
          txtTotalValue);
    }
    // After a break, id still holds the failing lookup's id; getResourceName expands it to the
    // full name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
