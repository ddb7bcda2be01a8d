/*
 * Holds typed references to the child views of a row layout whose root is a ConstraintLayout, so
 * callers can set text, visibility and list content without looking anything up again. The static
 * bind method is the way in: it searches for each of thirty required children by ID in a fixed
 * order inside a labelled block and stops at the first one that is absent. If every child is
 * found, it casts the root and passes it with all thirty children to the constructor, which only
 * stores them; otherwise it throws with the resource name of the missing ID.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

/**
 * Every field is public and final, so the set of views is fixed once the binding is built and
 * cannot be swapped later.
 */
public final class ItemPlaceOrderBinding implements ViewBinding {
  /**
   * This is the layout's own root and the object getRoot hands back; bind gets it by casting the
   * view passed in, not by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialTextView advanceAlert;

  @NonNull
  public final MaterialTextView advanceAmount;

  @NonNull
  public final MaterialTextView advanceDetail;

  @NonNull
  public final MaterialCardView cardAdvancePayment;

  @NonNull
  public final MaterialTextView deliveryChargeTag;

  @NonNull
  public final MaterialTextView deliveryDate;

  /**
   * Typed as AppCompatImageView, so the view with this ID must be that class or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final AppCompatImageView deliveryVanSuccessImage;

  /**
   * Divider fields are plain View, so any view class carrying the ID satisfies the lookup.
   */
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerOrderPrice;

  @NonNull
  public final MaterialTextView edit;

  @NonNull
  public final MaterialTextView ftlHeading;

  @NonNull
  public final MaterialTextView labelOrderDeliveryCharges;

  @NonNull
  public final MaterialTextView labelOrderDetails;

  @NonNull
  public final MaterialTextView labelOrderGoodsValue;

  @NonNull
  public final MaterialTextView labelOrderGstTaxes;

  @NonNull
  public final MaterialTextView netDeliveryCharges;

  @NonNull
  public final MaterialTextView orderDiscount;

  @NonNull
  public final View orderDividerTotal;

  @NonNull
  public final MaterialTextView orderGoodsValue;

  @NonNull
  public final MaterialTextView orderGstTaxes;

  @NonNull
  public final MaterialTextView orderId;

  /**
   * A ConstraintLayout Group sets visibility on all the views it references at once, so hiding it
   * hides those views together instead of toggling each field.
   */
  @NonNull
  public final Group orderPromoDiscountGroup;

  @NonNull
  public final MaterialTextView orderTotalValue;

  /**
   * Only the RecyclerView itself is bound; it shows no items until the caller gives it a layout
   * manager and an adapter, since nothing here sets them.
   */
  @NonNull
  public final RecyclerView productsList;

  @NonNull
  public final Group sellerDiscountGroup;

  @NonNull
  public final MaterialTextView sellerDiscountValue;

  @NonNull
  public final MaterialTextView sellerName;

  @NonNull
  public final MaterialTextView successDeliveryDate;

  /**
   * A nested ConstraintLayout found by ID beneath the root, distinct from rootLayout.
   */
  @NonNull
  public final ConstraintLayout tentativeDeliveryLayout;

  @NonNull
  public final MaterialTextView totalDeliveryCharge;

  public ItemPlaceOrderBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull MaterialTextView advanceAlert, @NonNull MaterialTextView advanceAmount,
      @NonNull MaterialTextView advanceDetail, @NonNull MaterialCardView cardAdvancePayment,
      @NonNull MaterialTextView deliveryChargeTag, @NonNull MaterialTextView deliveryDate,
      @NonNull AppCompatImageView deliveryVanSuccessImage, @NonNull View dividerBottom,
      @NonNull View dividerOrderPrice, @NonNull MaterialTextView edit,
      @NonNull MaterialTextView ftlHeading, @NonNull MaterialTextView labelOrderDeliveryCharges,
      @NonNull MaterialTextView labelOrderDetails, @NonNull MaterialTextView labelOrderGoodsValue,
      @NonNull MaterialTextView labelOrderGstTaxes, @NonNull MaterialTextView netDeliveryCharges,
      @NonNull MaterialTextView orderDiscount, @NonNull View orderDividerTotal,
      @NonNull MaterialTextView orderGoodsValue, @NonNull MaterialTextView orderGstTaxes,
      @NonNull MaterialTextView orderId, @NonNull Group orderPromoDiscountGroup,
      @NonNull MaterialTextView orderTotalValue, @NonNull RecyclerView productsList,
      @NonNull Group sellerDiscountGroup, @NonNull MaterialTextView sellerDiscountValue,
      @NonNull MaterialTextView sellerName, @NonNull MaterialTextView successDeliveryDate,
      @NonNull ConstraintLayout tentativeDeliveryLayout,
      @NonNull MaterialTextView totalDeliveryCharge) {
    this.rootLayout = rootLayout;
    this.advanceAlert = advanceAlert;
    this.advanceAmount = advanceAmount;
    this.advanceDetail = advanceDetail;
    this.cardAdvancePayment = cardAdvancePayment;
    this.deliveryChargeTag = deliveryChargeTag;
    this.deliveryDate = deliveryDate;
    this.deliveryVanSuccessImage = deliveryVanSuccessImage;
    this.dividerBottom = dividerBottom;
    this.dividerOrderPrice = dividerOrderPrice;
    this.edit = edit;
    this.ftlHeading = ftlHeading;
    this.labelOrderDeliveryCharges = labelOrderDeliveryCharges;
    this.labelOrderDetails = labelOrderDetails;
    this.labelOrderGoodsValue = labelOrderGoodsValue;
    this.labelOrderGstTaxes = labelOrderGstTaxes;
    this.netDeliveryCharges = netDeliveryCharges;
    this.orderDiscount = orderDiscount;
    this.orderDividerTotal = orderDividerTotal;
    this.orderGoodsValue = orderGoodsValue;
    this.orderGstTaxes = orderGstTaxes;
    this.orderId = orderId;
    this.orderPromoDiscountGroup = orderPromoDiscountGroup;
    this.orderTotalValue = orderTotalValue;
    this.productsList = productsList;
    this.sellerDiscountGroup = sellerDiscountGroup;
    this.sellerDiscountValue = sellerDiscountValue;
    this.sellerName = sellerName;
    this.successDeliveryDate = successDeliveryDate;
    this.tentativeDeliveryLayout = tentativeDeliveryLayout;
    this.totalDeliveryCharge = totalDeliveryCharge;
  }

  /**
   * For a binding made by bind, this is the very view that was passed to bind.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * Expects the inflated root of this row layout and searches beneath it for each child by ID. On
   * success every field is non-null. A missing child throws NullPointerException, and a root that
   * is not a ConstraintLayout throws ClassCastException, but only after all thirty lookups
   * succeed.
   */
  @NonNull
  public static ItemPlaceOrderBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that its last value survives a break and identifies
    // the view that was not found.
    int id;
    // Each break missingId jumps to the code after this block; the only way to leave the block
    // without a break is the return at its end.
    missingId: {
      id = R.id.advanceAlert;
      // findChildViewById is generic, so a view with this ID but the wrong class fails at this
      // assignment with ClassCastException rather than taking the missing-view path.
      MaterialTextView advanceAlert = ViewBindings.findChildViewById(rootView, id);
      if (advanceAlert == null) {
        break missingId;
      }

      // Example: if advanceAlert is found but nothing carries this ID, the break below leaves id
      // equal to R.id.advanceAmount, and the thrown message ends with that ID's resource name.
      id = R.id.advanceAmount;
      MaterialTextView advanceAmount = ViewBindings.findChildViewById(rootView, id);
      if (advanceAmount == null) {
        break missingId;
      }

      id = R.id.advanceDetail;
      MaterialTextView advanceDetail = ViewBindings.findChildViewById(rootView, id);
      if (advanceDetail == null) {
        break missingId;
      }

      id = R.id.cardAdvancePayment;
      MaterialCardView cardAdvancePayment = ViewBindings.findChildViewById(rootView, id);
      if (cardAdvancePayment == null) {
        break missingId;
      }

      id = R.id.deliveryChargeTag;
      MaterialTextView deliveryChargeTag = ViewBindings.findChildViewById(rootView, id);
      if (deliveryChargeTag == null) {
        break missingId;
      }

      id = R.id.deliveryDate;
      MaterialTextView deliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDate == null) {
        break missingId;
      }

      id = R.id.deliveryVanSuccessImage;
      AppCompatImageView deliveryVanSuccessImage = ViewBindings.findChildViewById(rootView, id);
      if (deliveryVanSuccessImage == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.dividerOrderPrice;
      View dividerOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (dividerOrderPrice == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are absent the error names whichever
      // comes first in this sequence, here edit before ftlHeading.
      id = R.id.edit;
      MaterialTextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.ftlHeading;
      MaterialTextView ftlHeading = ViewBindings.findChildViewById(rootView, id);
      if (ftlHeading == null) {
        break missingId;
      }

      id = R.id.labelOrderDeliveryCharges;
      MaterialTextView labelOrderDeliveryCharges = ViewBindings.findChildViewById(rootView, id);
      if (labelOrderDeliveryCharges == null) {
        break missingId;
      }

      id = R.id.labelOrderDetails;
      MaterialTextView labelOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (labelOrderDetails == null) {
        break missingId;
      }

      id = R.id.labelOrderGoodsValue;
      MaterialTextView labelOrderGoodsValue = ViewBindings.findChildViewById(rootView, id);
      if (labelOrderGoodsValue == null) {
        break missingId;
      }

      id = R.id.labelOrderGstTaxes;
      MaterialTextView labelOrderGstTaxes = ViewBindings.findChildViewById(rootView, id);
      if (labelOrderGstTaxes == null) {
        break missingId;
      }

      id = R.id.netDeliveryCharges;
      MaterialTextView netDeliveryCharges = ViewBindings.findChildViewById(rootView, id);
      if (netDeliveryCharges == null) {
        break missingId;
      }

      id = R.id.orderDiscount;
      MaterialTextView orderDiscount = ViewBindings.findChildViewById(rootView, id);
      if (orderDiscount == null) {
        break missingId;
      }

      id = R.id.orderDividerTotal;
      View orderDividerTotal = ViewBindings.findChildViewById(rootView, id);
      if (orderDividerTotal == null) {
        break missingId;
      }

      id = R.id.orderGoodsValue;
      MaterialTextView orderGoodsValue = ViewBindings.findChildViewById(rootView, id);
      if (orderGoodsValue == null) {
        break missingId;
      }

      id = R.id.orderGstTaxes;
      MaterialTextView orderGstTaxes = ViewBindings.findChildViewById(rootView, id);
      if (orderGstTaxes == null) {
        break missingId;
      }

      id = R.id.orderId;
      MaterialTextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      // The Group is fetched like any other child; bind does not check which views it references.
      id = R.id.orderPromoDiscountGroup;
      Group orderPromoDiscountGroup = ViewBindings.findChildViewById(rootView, id);
      if (orderPromoDiscountGroup == null) {
        break missingId;
      }

      id = R.id.orderTotalValue;
      MaterialTextView orderTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalValue == null) {
        break missingId;
      }

      id = R.id.productsList;
      RecyclerView productsList = ViewBindings.findChildViewById(rootView, id);
      if (productsList == null) {
        break missingId;
      }

      id = R.id.sellerDiscountGroup;
      Group sellerDiscountGroup = ViewBindings.findChildViewById(rootView, id);
      if (sellerDiscountGroup == null) {
        break missingId;
      }

      id = R.id.sellerDiscountValue;
      MaterialTextView sellerDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (sellerDiscountValue == null) {
        break missingId;
      }

      id = R.id.sellerName;
      MaterialTextView sellerName = ViewBindings.findChildViewById(rootView, id);
      if (sellerName == null) {
        break missingId;
      }

      id = R.id.successDeliveryDate;
      MaterialTextView successDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (successDeliveryDate == null) {
        break missingId;
      }

      id = R.id.tentativeDeliveryLayout;
      ConstraintLayout tentativeDeliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (tentativeDeliveryLayout == null) {
        break missingId;
      }

      // This is the last lookup, so once it passes, every local is non-null.
      id = R.id.totalDeliveryCharge;
      MaterialTextView totalDeliveryCharge = ViewBindings.findChildViewById(rootView, id);
      if (totalDeliveryCharge == null) {
        break missingId;
      }

      // The root cast runs only here, after all lookups. Arguments must follow the constructor's
      // parameter order, because many neighbouring parameters share the MaterialTextView type and
      // a swap would still compile.
      return new ItemPlaceOrderBinding((ConstraintLayout) rootView, advanceAlert, advanceAmount,
          advanceDetail, cardAdvancePayment, deliveryChargeTag, deliveryDate,
          deliveryVanSuccessImage, dividerBottom, dividerOrderPrice, edit, ftlHeading,
          labelOrderDeliveryCharges, labelOrderDetails, labelOrderGoodsValue, labelOrderGstTaxes,
          netDeliveryCharges, orderDiscount, orderDividerTotal, orderGoodsValue, orderGstTaxes,
          orderId, orderPromoDiscountGroup, orderTotalValue, productsList, sellerDiscountGroup,
          sellerDiscountValue, sellerName, successDeliveryDate, tentativeDeliveryLayout,
          totalDeliveryCharge);
    }
    // Reached only through a break; getResourceName turns the failed numeric ID into its package,
    // type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
