/*
 * Binds the views of an order purchase card, rooted at a MaterialCardView, from an already
 * inflated view. bind walks the card's required children by ID in a fixed order and stops at the
 * first missing one, naming its resource in a NullPointerException. Midway it builds an
 * ImageTextRowBinding4 inline by looking up five children inside the image container, using its
 * own labelled block and its own exception, and then continues with the remaining outer IDs.
 * Several layout-only views must exist for bind to succeed even though the binding exposes no
 * field for them.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class OrderPurchaseItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * Filled from the child with ID animMovingTruck, the first view bind checks.
   */
  @NonNull
  public final LottieAnimationView movingTruckAnimation;

  @NonNull
  public final MaterialButton payNowButton;

  /**
   * Filled from the child with ID ftlPayNowBanner.
   */
  @NonNull
  public final ConstraintLayout payNowBanner;

  /**
   * Built inline by bind from children of the imageContainer view, not through a method on
   * ImageTextRowBinding4.
   */
  @NonNull
  public final ImageTextRowBinding4 imageContainer;

  @NonNull
  public final MaterialTextView moreItemsText;

  @NonNull
  public final MaterialTextView orderCostText;

  @NonNull
  public final MaterialTextView orderDateText;

  @NonNull
  public final MaterialTextView orderIdText;

  @NonNull
  public final MaterialTextView orderStateText;

  @NonNull
  public final MaterialTextView productNameText;

  @NonNull
  public final MaterialTextView subtextText;

  @NonNull
  public final MaterialTextView parentOrderIdText;

  @NonNull
  public final MaterialTextView ctaText;

  @NonNull
  public final MaterialTextView trackOrderText;

  public OrderPurchaseItemBinding(@NonNull MaterialCardView rootView,
      @NonNull LottieAnimationView movingTruckAnimation, @NonNull MaterialButton payNowButton,
      @NonNull ConstraintLayout payNowBanner, @NonNull ImageTextRowBinding4 imageContainer,
      @NonNull MaterialTextView moreItemsText, @NonNull MaterialTextView orderCostText,
      @NonNull MaterialTextView orderDateText, @NonNull MaterialTextView orderIdText,
      @NonNull MaterialTextView orderStateText, @NonNull MaterialTextView productNameText,
      @NonNull MaterialTextView subtextText, @NonNull MaterialTextView parentOrderIdText,
      @NonNull MaterialTextView ctaText, @NonNull MaterialTextView trackOrderText) {
    this.rootView = rootView;
    this.movingTruckAnimation = movingTruckAnimation;
    this.payNowButton = payNowButton;
    this.payNowBanner = payNowBanner;
    this.imageContainer = imageContainer;
    this.moreItemsText = moreItemsText;
    this.orderCostText = orderCostText;
    this.orderDateText = orderDateText;
    this.orderIdText = orderIdText;
    this.orderStateText = orderStateText;
    this.productNameText = productNameText;
    this.subtextText = subtextText;
    this.parentOrderIdText = parentOrderIdText;
    this.ctaText = ctaText;
    this.trackOrderText = trackOrderText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Takes a view that is already inflated; it neither inflates nor attaches anything, and the
   * caller keeps ownership of that view.
   */
  @NonNull
  public static OrderPurchaseItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the exception below.
    int id;
    missingId: {
      id = R.id.animMovingTruck;
      LottieAnimationView movingTruckAnimation = ViewBindings.findChildViewById(rootView, id);
      if (movingTruckAnimation == null) {
        break missingId;
      }

      // This barrier, and the divider, error image, guidelines, sub-state text, complete-payment
      // text and the two line views below, must be present for bind to succeed although no field
      // keeps them.
      id = R.id.barrierOrder;
      Barrier barrierOrder = ViewBindings.findChildViewById(rootView, id);
      if (barrierOrder == null) {
        break missingId;
      }

      id = R.id.btnPayNow;
      MaterialButton payNowButton = ViewBindings.findChildViewById(rootView, id);
      if (payNowButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.error_img;
      ImageView errorImg = ViewBindings.findChildViewById(rootView, id);
      if (errorImg == null) {
        break missingId;
      }

      id = R.id.ftlPayNowBanner;
      ConstraintLayout payNowBanner = ViewBindings.findChildViewById(rootView, id);
      if (payNowBanner == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      View imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }
      // Children of the image container are looked up inside it; a missing one is reported
      // through the container's resources.
      ImageTextRowBinding4 binding_imageContainer;
      // Two labels are needed: breaking out of imageContainerBound skips the inner throw, while
      // breaking out of missingInnerId falls through to it.
      imageContainerBound: {
        int innerId;
        missingInnerId: {
          innerId = R.id.leftContainer;
          // Searching from imageContainer limits matches to its own subtree, so a view with the
          // same ID elsewhere in the card would not be picked up.
          ConstraintLayout leftContainer = ViewBindings.findChildViewById(imageContainer, innerId);
          if (leftContainer == null) {
            break missingInnerId;
          }

          innerId = R.id.orderIvOne;
          AppCompatImageView orderIvOne = ViewBindings.findChildViewById(imageContainer, innerId);
          if (orderIvOne == null) {
            break missingInnerId;
          }

          innerId = R.id.orderIvTwo;
          AppCompatImageView orderIvTwo = ViewBindings.findChildViewById(imageContainer, innerId);
          if (orderIvTwo == null) {
            break missingInnerId;
          }

          innerId = R.id.rightContainer;
          ConstraintLayout rightContainer = ViewBindings.findChildViewById(imageContainer, innerId);
          if (rightContainer == null) {
            break missingInnerId;
          }

          innerId = R.id.tvViewPlusMore;
          MaterialTextView viewPlusMoreText = ViewBindings.findChildViewById(imageContainer, innerId);
          if (viewPlusMoreText == null) {
            break missingInnerId;
          }

          // The container itself is cast to ConstraintLayout to serve as the nested binding's
          // root, so a container of another type fails here with ClassCastException.
          binding_imageContainer = new ImageTextRowBinding4((ConstraintLayout) imageContainer,
              leftContainer, orderIvOne, orderIvTwo, rightContainer, viewPlusMoreText);
          // Without this break, control would fall into the inner throw even after a successful
          // build.
          break imageContainerBound;
        }
        // innerId names the inner view that was missing. For example, if orderIvTwo is absent,
        // innerId is R.id.orderIvTwo and the exception leaves bind directly, so the outer id,
        // still R.id.imageContainer, is never reported.
        String missingInnerId = imageContainer.getResources().getResourceName(innerId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingInnerId));
      }

      // Outer lookups resume here against the card root; id is reassigned, so any later failure
      // reports an outer ID again.
      id = R.id.moreItems;
      MaterialTextView moreItemsText = ViewBindings.findChildViewById(rootView, id);
      if (moreItemsText == null) {
        break missingId;
      }

      id = R.id.orderCost;
      MaterialTextView orderCostText = ViewBindings.findChildViewById(rootView, id);
      if (orderCostText == null) {
        break missingId;
      }

      id = R.id.orderDate;
      MaterialTextView orderDateText = ViewBindings.findChildViewById(rootView, id);
      if (orderDateText == null) {
        break missingId;
      }

      id = R.id.orderId;
      MaterialTextView orderIdText = ViewBindings.findChildViewById(rootView, id);
      if (orderIdText == null) {
        break missingId;
      }

      id = R.id.orderState;
      MaterialTextView orderStateText = ViewBindings.findChildViewById(rootView, id);
      if (orderStateText == null) {
        break missingId;
      }

      id = R.id.productName;
      MaterialTextView productNameText = ViewBindings.findChildViewById(rootView, id);
      if (productNameText == null) {
        break missingId;
      }

      id = R.id.subStateText;
      MaterialTextView subStateText = ViewBindings.findChildViewById(rootView, id);
      if (subStateText == null) {
        break missingId;
      }

      id = R.id.subtextTV;
      MaterialTextView subtextText = ViewBindings.findChildViewById(rootView, id);
      if (subtextText == null) {
        break missingId;
      }

      id = R.id.textParentOrderId;
      MaterialTextView parentOrderIdText = ViewBindings.findChildViewById(rootView, id);
      if (parentOrderIdText == null) {
        break missingId;
      }

      id = R.id.tvCompletePayment;
      MaterialTextView tvCompletePayment = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletePayment == null) {
        break missingId;
      }

      id = R.id.tvTextCTA;
      MaterialTextView ctaText = ViewBindings.findChildViewById(rootView, id);
      if (ctaText == null) {
        break missingId;
      }

      id = R.id.tvTrackOrder;
      MaterialTextView trackOrderText = ViewBindings.findChildViewById(rootView, id);
      if (trackOrderText == null) {
        break missingId;
      }

      id = R.id.viewlineOne;
      View viewlineOne = ViewBindings.findChildViewById(rootView, id);
      if (viewlineOne == null) {
        break missingId;
      }

      id = R.id.viewlineTwo;
      View viewlineTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewlineTwo == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView only when the final object is built, so a root of
      // another type fails with ClassCastException only after every lookup has passed.
      return new OrderPurchaseItemBinding((MaterialCardView) rootView, movingTruckAnimation,
          payNowButton, payNowBanner, binding_imageContainer, moreItemsText, orderCostText,
          orderDateText, orderIdText, orderStateText, productNameText, subtextText,
          parentOrderIdText, ctaText, trackOrderText);
    }
    // Reached only by a break in the outer block, where id was set just before the failed lookup;
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
