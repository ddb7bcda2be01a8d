/*
 * Binds an order detail screen: a product list, the seller name, an advance payment card, delivery
 * date panels and a price breakdown of goods value, GST, delivery charges, discounts and total.
 * bind walks 42 ids under the root in a fixed order and stops at the first one that is absent. It
 * passes 30 of the found views to the constructor, which stores them in final fields. The other 12
 * must still exist in the layout for bind to succeed, but no reference to them is kept. getRoot
 * returns the ConstraintLayout that was passed to bind.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class OrderDetailBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the view with id cardViewAdvancePayment, not from an id that matches this field's
   * name.
   */
  @NonNull
  public final MaterialCardView cardAdvancePayment;

  @NonNull
  public final ConstraintLayout clTentativeDelivery;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies that visibility
   * to every view the Group references, so they change together.
   */
  @NonNull
  public final Group groupOrderPromoDiscount;

  @NonNull
  public final AppCompatImageView imgSuccessDeliveryVan;

  /**
   * Holds a MaterialTextView looked up by the id orderId; it is a view, not an order identifier
   * value.
   */
  @NonNull
  public final MaterialTextView orderId;

  /**
   * The binding sets no adapter and no layout manager on this RecyclerView, so it shows no items
   * until the caller supplies both.
   */
  @NonNull
  public final RecyclerView rvProductsList;

  /**
   * Also a Group rather than a visible view; its visibility is pushed to the views it references.
   */
  @NonNull
  public final Group sellerDiscountView;

  @NonNull
  public final MaterialTextView txtAdvanceAlert;

  @NonNull
  public final MaterialTextView txtAdvanceAmount;

  @NonNull
  public final MaterialTextView txtAdvanceDetail;

  @NonNull
  public final MaterialTextView txtDeliveryChargeTag;

  @NonNull
  public final MaterialTextView txtDeliveryDate;

  @NonNull
  public final MaterialTextView txtEdit;

  @NonNull
  public final MaterialTextView txtFTLHeading;

  @NonNull
  public final MaterialTextView txtLabelOrderDeliveryCharges;

  @NonNull
  public final MaterialTextView txtLabelOrderDetails;

  @NonNull
  public final MaterialTextView txtLabelOrderGoodsValue;

  @NonNull
  public final MaterialTextView txtLabelOrderGstTaxes;

  @NonNull
  public final MaterialTextView txtNetDeliveryCharges;

  @NonNull
  public final MaterialTextView txtOrderDiscount;

  @NonNull
  public final MaterialTextView txtOrderGoodsValue;

  @NonNull
  public final MaterialTextView txtOrderGstTaxes;

  @NonNull
  public final MaterialTextView txtOrderTotalValue;

  @NonNull
  public final MaterialTextView txtSellerDiscountValue;

  @NonNull
  public final MaterialTextView txtSellerName;

  @NonNull
  public final MaterialTextView txtSuccessDeliveryDate;

  @NonNull
  public final MaterialTextView txtTotalDeliveryCharge;

  /**
   * Declared as plain View, so only View methods are available here without a cast, and any
   * element type in the layout satisfies the lookup.
   */
  @NonNull
  public final View viewDividerBottom;

  @NonNull
  public final View viewDividerOrderPrice;

  /**
   * Declared as ImageView, unlike the two plain-View dividers. The layout element with this id
   * must be an ImageView, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView viewOrderDividerTotal;

  /**
   * Stores exactly what it is given, with no checks. Most parameters are MaterialTextView, so
   * swapping two arguments compiles yet binds the wrong text views; the argument order in bind
   * must track this parameter order.
   */
  public OrderDetailBinding2(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardAdvancePayment,
      @NonNull ConstraintLayout clTentativeDelivery,
      @NonNull Group groupOrderPromoDiscount,
      @NonNull AppCompatImageView imgSuccessDeliveryVan, @NonNull MaterialTextView orderId,
      @NonNull RecyclerView rvProductsList, @NonNull Group sellerDiscountView,
      @NonNull MaterialTextView txtAdvanceAlert, @NonNull MaterialTextView txtAdvanceAmount,
      @NonNull MaterialTextView txtAdvanceDetail, @NonNull MaterialTextView txtDeliveryChargeTag,
      @NonNull MaterialTextView txtDeliveryDate,
      @NonNull MaterialTextView txtEdit, @NonNull MaterialTextView txtFTLHeading,
      @NonNull MaterialTextView txtLabelOrderDeliveryCharges,
      @NonNull MaterialTextView txtLabelOrderDetails,
      @NonNull MaterialTextView txtLabelOrderGoodsValue,
      @NonNull MaterialTextView txtLabelOrderGstTaxes,
      @NonNull MaterialTextView txtNetDeliveryCharges, @NonNull MaterialTextView txtOrderDiscount,
      @NonNull MaterialTextView txtOrderGoodsValue, @NonNull MaterialTextView txtOrderGstTaxes,
      @NonNull MaterialTextView txtOrderTotalValue,
      @NonNull MaterialTextView txtSellerDiscountValue, @NonNull MaterialTextView txtSellerName,
      @NonNull MaterialTextView txtSuccessDeliveryDate,
      @NonNull MaterialTextView txtTotalDeliveryCharge,
      @NonNull View viewDividerBottom, @NonNull View viewDividerOrderPrice,
      @NonNull ImageView viewOrderDividerTotal) {
    this.rootView = rootView;
    this.cardAdvancePayment = cardAdvancePayment;
    this.clTentativeDelivery = clTentativeDelivery;
    this.groupOrderPromoDiscount = groupOrderPromoDiscount;
    this.imgSuccessDeliveryVan = imgSuccessDeliveryVan;
    this.orderId = orderId;
    this.rvProductsList = rvProductsList;
    this.sellerDiscountView = sellerDiscountView;
    this.txtAdvanceAlert = txtAdvanceAlert;
    this.txtAdvanceAmount = txtAdvanceAmount;
    this.txtAdvanceDetail = txtAdvanceDetail;
    this.txtDeliveryChargeTag = txtDeliveryChargeTag;
    this.txtDeliveryDate = txtDeliveryDate;
    this.txtEdit = txtEdit;
    this.txtFTLHeading = txtFTLHeading;
    this.txtLabelOrderDeliveryCharges = txtLabelOrderDeliveryCharges;
    this.txtLabelOrderDetails = txtLabelOrderDetails;
    this.txtLabelOrderGoodsValue = txtLabelOrderGoodsValue;
    this.txtLabelOrderGstTaxes = txtLabelOrderGstTaxes;
    this.txtNetDeliveryCharges = txtNetDeliveryCharges;
    this.txtOrderDiscount = txtOrderDiscount;
    this.txtOrderGoodsValue = txtOrderGoodsValue;
    this.txtOrderGstTaxes = txtOrderGstTaxes;
    this.txtOrderTotalValue = txtOrderTotalValue;
    this.txtSellerDiscountValue = txtSellerDiscountValue;
    this.txtSellerName = txtSellerName;
    this.txtSuccessDeliveryDate = txtSuccessDeliveryDate;
    this.txtTotalDeliveryCharge = txtTotalDeliveryCharge;
    this.viewDividerBottom = viewDividerBottom;
    this.viewDividerOrderPrice = viewDividerOrderPrice;
    this.viewOrderDividerTotal = viewOrderDividerTotal;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Each lookup assigns id before searching, and the lookups run top to bottom. At the first null,
   * every later id is never searched. If the root's type or a child's type does not match,
   * ClassCastException escapes instead of the missing-view exception.
   */
  @NonNull
  public static OrderDetailBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The only one of the three cards looked up here that is kept; it becomes the
      // cardAdvancePayment field.
      id = R.id.cardViewAdvancePayment;
      MaterialCardView cardAdvancePayment = ViewBindings.findChildViewById(rootView, id);
      if (cardAdvancePayment == null) {
        break missingId;
      }

      // cardViewDeliveryDate and cardViewOrderDetail are checked for presence only. bind fails
      // without them, yet neither reaches the constructor.
      id = R.id.cardViewDeliveryDate;
      MaterialCardView cardViewDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDeliveryDate == null) {
        break missingId;
      }

      id = R.id.cardViewOrderDetail;
      MaterialCardView cardViewOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOrderDetail == null) {
        break missingId;
      }

      // clAdvancePayment must exist but is dropped, while clTentativeDelivery just below is kept.
      id = R.id.clAdvancePayment;
      ConstraintLayout clAdvancePayment = ViewBindings.findChildViewById(rootView, id);
      if (clAdvancePayment == null) {
        break missingId;
      }

      id = R.id.clTentativeDelivery;
      ConstraintLayout clTentativeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (clTentativeDelivery == null) {
        break missingId;
      }

      // A Guideline only positions other views inside a ConstraintLayout; bind still requires it
      // and then discards it.
      id = R.id.glOrderDetail;
      Guideline glOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (glOrderDetail == null) {
        break missingId;
      }

      // The first of the two Groups. Each lookup is typed, so the view with this id must really be
      // a Group.
      id = R.id.groupOrderPromoDiscount;
      Group groupOrderPromoDiscount = ViewBindings.findChildViewById(rootView, id);
      if (groupOrderPromoDiscount == null) {
        break missingId;
      }

      // imgDeliveryVan is required but dropped; imgSuccessDeliveryVan right after it is kept.
      id = R.id.imgDeliveryVan;
      AppCompatImageView imgDeliveryVan = ViewBindings.findChildViewById(rootView, id);
      if (imgDeliveryVan == null) {
        break missingId;
      }

      id = R.id.imgSuccessDeliveryVan;
      AppCompatImageView imgSuccessDeliveryVan = ViewBindings.findChildViewById(rootView, id);
      if (imgSuccessDeliveryVan == null) {
        break missingId;
      }

      id = R.id.orderId;
      MaterialTextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      // A missing list fails the whole bind just like any text view does; no view here is treated
      // as optional.
      id = R.id.rvProductsList;
      RecyclerView rvProductsList = ViewBindings.findChildViewById(rootView, id);
      if (rvProductsList == null) {
        break missingId;
      }

      id = R.id.sellerDiscountView;
      Group sellerDiscountView = ViewBindings.findChildViewById(rootView, id);
      if (sellerDiscountView == null) {
        break missingId;
      }

      id = R.id.txtAdvanceAlert;
      MaterialTextView txtAdvanceAlert = ViewBindings.findChildViewById(rootView, id);
      if (txtAdvanceAlert == null) {
        break missingId;
      }

      id = R.id.txtAdvanceAmount;
      MaterialTextView txtAdvanceAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAdvanceAmount == null) {
        break missingId;
      }

      id = R.id.txtAdvanceDetail;
      MaterialTextView txtAdvanceDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtAdvanceDetail == null) {
        break missingId;
      }

      id = R.id.txtDeliveryChargeTag;
      MaterialTextView txtDeliveryChargeTag = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryChargeTag == null) {
        break missingId;
      }

      id = R.id.txtDeliveryDate;
      MaterialTextView txtDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryDate == null) {
        break missingId;
      }

      // txtDeliveryDisclaimer is required but not exposed by the binding.
      id = R.id.txtDeliveryDisclaimer;
      MaterialTextView txtDeliveryDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryDisclaimer == null) {
        break missingId;
      }

      id = R.id.txtEdit;
      MaterialTextView txtEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtEdit == null) {
        break missingId;
      }

      id = R.id.txtFTLHeading;
      MaterialTextView txtFTLHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtFTLHeading == null) {
        break missingId;
      }

      id = R.id.txtLabelOrderDeliveryCharges;
      MaterialTextView txtLabelOrderDeliveryCharges = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelOrderDeliveryCharges == null) {
        break missingId;
      }

      id = R.id.txtLabelOrderDetails;
      MaterialTextView txtLabelOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelOrderDetails == null) {
        break missingId;
      }

      id = R.id.txtLabelOrderGoodsValue;
      MaterialTextView txtLabelOrderGoodsValue = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelOrderGoodsValue == null) {
        break missingId;
      }

      id = R.id.txtLabelOrderGstTaxes;
      MaterialTextView txtLabelOrderGstTaxes = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelOrderGstTaxes == null) {
        break missingId;
      }

      // txtLabelSellerDiscount is required but not kept, while txtSellerDiscountValue further down
      // is kept.
      id = R.id.txtLabelSellerDiscount;
      MaterialTextView txtLabelSellerDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelSellerDiscount == null) {
        break missingId;
      }

      id = R.id.txtNetDeliveryCharges;
      MaterialTextView txtNetDeliveryCharges = ViewBindings.findChildViewById(rootView, id);
      if (txtNetDeliveryCharges == null) {
        break missingId;
      }

      id = R.id.txtOrderDiscount;
      MaterialTextView txtOrderDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderDiscount == null) {
        break missingId;
      }

      id = R.id.txtOrderGoodsValue;
      MaterialTextView txtOrderGoodsValue = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderGoodsValue == null) {
        break missingId;
      }

      id = R.id.txtOrderGstTaxes;
      MaterialTextView txtOrderGstTaxes = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderGstTaxes == null) {
        break missingId;
      }

      // txtOrderLabelTotal and the promo text after it must both exist, but neither is passed on.
      id = R.id.txtOrderLabelTotal;
      MaterialTextView txtOrderLabelTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderLabelTotal == null) {
        break missingId;
      }

      id = R.id.txtOrderPromoApplied;
      MaterialTextView txtOrderPromoApplied = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderPromoApplied == null) {
        break missingId;
      }

      id = R.id.txtOrderTotalValue;
      MaterialTextView txtOrderTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderTotalValue == null) {
        break missingId;
      }

      id = R.id.txtSellerDiscountValue;
      MaterialTextView txtSellerDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (txtSellerDiscountValue == null) {
        break missingId;
      }

      id = R.id.txtSellerName;
      MaterialTextView txtSellerName = ViewBindings.findChildViewById(rootView, id);
      if (txtSellerName == null) {
        break missingId;
      }

      id = R.id.txtSuccessDeliveryDate;
      MaterialTextView txtSuccessDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (txtSuccessDeliveryDate == null) {
        break missingId;
      }

      id = R.id.txtTotalDeliveryCharge;
      MaterialTextView txtTotalDeliveryCharge = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalDeliveryCharge == null) {
        break missingId;
      }

      // This lookup and the two dividers after viewDividerBottom use plain View, so any element
      // type passes. None of these three is kept.
      id = R.id.viewDeliveryCharges;
      View viewDeliveryCharges = ViewBindings.findChildViewById(rootView, id);
      if (viewDeliveryCharges == null) {
        break missingId;
      }

      id = R.id.viewDividerBottom;
      View viewDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerBottom == null) {
        break missingId;
      }

      id = R.id.viewDividerDeliveryDate;
      View viewDividerDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerDeliveryDate == null) {
        break missingId;
      }

      id = R.id.viewDividerOrder;
      View viewDividerOrder = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerOrder == null) {
        break missingId;
      }

      id = R.id.viewDividerOrderPrice;
      View viewDividerOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerOrderPrice == null) {
        break missingId;
      }

      // This is the last check, and only this id's element must be an ImageView. A layout whose
      // element here is another View type fails at this assignment even after the other 41 lookups
      // succeed.
      id = R.id.viewOrderDividerTotal;
      ImageView viewOrderDividerTotal = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderDividerTotal == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded. A root that is not a
      // ConstraintLayout therefore throws ClassCastException only when all ids are present; a
      // missing id is reported first. Argument order must follow the constructor's parameters
      // exactly.
      return new OrderDetailBinding2((ConstraintLayout) rootView, cardAdvancePayment,
          clTentativeDelivery, groupOrderPromoDiscount,
          imgSuccessDeliveryVan, orderId, rvProductsList, sellerDiscountView,
          txtAdvanceAlert, txtAdvanceAmount, txtAdvanceDetail, txtDeliveryChargeTag, txtDeliveryDate,
          txtEdit, txtFTLHeading, txtLabelOrderDeliveryCharges,
          txtLabelOrderDetails, txtLabelOrderGoodsValue, txtLabelOrderGstTaxes,
          txtNetDeliveryCharges, txtOrderDiscount, txtOrderGoodsValue,
          txtOrderGstTaxes, txtOrderTotalValue,
          txtSellerDiscountValue, txtSellerName, txtSuccessDeliveryDate, txtTotalDeliveryCharge,
          viewDividerBottom, viewDividerOrderPrice, viewOrderDividerTotal);
    }
    // Example: if every view before txtOrderDiscount exists but txtOrderDiscount does not, id is
    // R.id.txtOrderDiscount and the message ends with id/txtOrderDiscount. If the id is no known
    // resource, getResourceName throws Resources.NotFoundException instead of producing a name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
