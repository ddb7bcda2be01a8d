/*
 * Turns an inflated order row into typed references. bind first requires R.id.viewLayout under the
 * row root. It then looks up a long list of views beneath viewLayout, binds two included layouts
 * through CourierInfoBinding and TripCardBinding, and packs the results into a
 * ProductDetailBinding3. Lookups run in a fixed order and stop at the first missing id, which is
 * reported in a NullPointerException. getRoot and getRootLayout return the same root, typed once
 * as View for the ViewBinding contract and once as ConstraintLayout.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

/**
 * Binding for an order row: a ConstraintLayout root with one required child, R.id.viewLayout,
 * whose views are gathered into the ProductDetailBinding3 held in detailBinding. Both fields are final,
 * so a binding always points at the views found when it was built.
 */
public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the views found inside viewLayout rather than directly under the row root, so order
   * details are read through this field, not through ItemOrderBinding.
   */
  @NonNull
  public final ProductDetailBinding3 detailBinding;

  public ItemOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProductDetailBinding3 detailBinding) {
    this.rootView = rootView;
    this.detailBinding = detailBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout so callers can use
   * ConstraintLayout methods without a cast.
   */
  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // viewLayout is checked before the missingId block because every later lookup searches beneath
    // it. If it is absent there is nothing to search, so bind throws at once with viewLayout's own
    // id.
    View viewLayout = ViewBindings.findChildViewById(rootView, R.id.viewLayout);
    if (viewLayout == null) {
      String missingId = rootView.getResources().getResourceName(R.id.viewLayout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Holds the id of the view being looked up; reported if that view is missing.
    int id;
    // Every lookup below searches viewLayout, not rootView, so these ids must lie inside that
    // child. A null result breaks out to the throw at the end.
    missingId: {
      id = R.id.barrierView;
      // A Barrier is a ConstraintLayout helper that draws nothing, yet it is still required here:
      // if it is missing, bind fails like it does for any other view.
      Barrier barrierView = ViewBindings.findChildViewById(viewLayout, id);
      if (barrierView == null) {
        break missingId;
      }

      id = R.id.cancelGroupView;
      // A ConstraintLayout Group applies its visibility to each view it references, so changing
      // cancelGroup's visibility changes that whole set.
      Group cancelGroup = ViewBindings.findChildViewById(viewLayout, id);
      if (cancelGroup == null) {
        break missingId;
      }

      id = R.id.cardProdImage1;
      MaterialCardView cardProdImage1 = ViewBindings.findChildViewById(viewLayout, id);
      if (cardProdImage1 == null) {
        break missingId;
      }

      id = R.id.cardProdImage2;
      MaterialCardView cardProdImage2 = ViewBindings.findChildViewById(viewLayout, id);
      if (cardProdImage2 == null) {
        break missingId;
      }

      id = R.id.cardProdImage3;
      MaterialCardView cardProdImage3 = ViewBindings.findChildViewById(viewLayout, id);
      if (cardProdImage3 == null) {
        break missingId;
      }

      id = R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(viewLayout, id);
      if (checkBox == null) {
        break missingId;
      }

      // courierView is an included layout. It is found as a plain View and then wrapped by
      // CourierInfoBinding.bind, so the detail binding holds the nested binding rather than the
      // raw view.
      View courierView;
      id = R.id.courierView;
      courierView = ViewBindings.findChildViewById(viewLayout, id);
      if (courierView == null) {
        break missingId;
      }
      CourierInfoBinding binding_courierView = CourierInfoBinding.bind(courierView);

      id = R.id.greyLine;
      View greyLine = ViewBindings.findChildViewById(viewLayout, id);
      if (greyLine == null) {
        break missingId;
      }

      id = R.id.guidLine;
      Barrier guidLine = ViewBindings.findChildViewById(viewLayout, id);
      if (guidLine == null) {
        break missingId;
      }

      id = R.id.icDirectDelivery;
      MaterialTextView icDirectDelivery = ViewBindings.findChildViewById(viewLayout, id);
      if (icDirectDelivery == null) {
        break missingId;
      }

      // findChildViewById searches through viewLayout's children with findViewById, so a container
      // such as itemView is found at any depth beneath viewLayout, not only as a direct child.
      id = R.id.itemView;
      ConstraintLayout itemView = ViewBindings.findChildViewById(viewLayout, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.layoutImages;
      LinearLayoutCompat layoutImages = ViewBindings.findChildViewById(viewLayout, id);
      if (layoutImages == null) {
        break missingId;
      }

      id = R.id.orderState;
      MaterialTextView orderState = ViewBindings.findChildViewById(viewLayout, id);
      if (orderState == null) {
        break missingId;
      }

      id = R.id.pickedUpDate;
      MaterialTextView pickedUpDate = ViewBindings.findChildViewById(viewLayout, id);
      if (pickedUpDate == null) {
        break missingId;
      }

      // The included pickupView follows the same pattern as courierView and is wrapped by
      // TripCardBinding.bind.
      View pickupView;
      id = R.id.pickupView;
      pickupView = ViewBindings.findChildViewById(viewLayout, id);
      if (pickupView == null) {
        break missingId;
      }
      TripCardBinding binding_pickupView = TripCardBinding.bind(pickupView);

      // All three product images are required, like the three cards looked up earlier; a row
      // layout that lacks any one of them fails here.
      id = R.id.prodImage1;
      AppCompatImageView prodImage1 = ViewBindings.findChildViewById(viewLayout, id);
      if (prodImage1 == null) {
        break missingId;
      }

      id = R.id.prodImage2;
      AppCompatImageView prodImage2 = ViewBindings.findChildViewById(viewLayout, id);
      if (prodImage2 == null) {
        break missingId;
      }

      id = R.id.prodImage3;
      AppCompatImageView prodImage3 = ViewBindings.findChildViewById(viewLayout, id);
      if (prodImage3 == null) {
        break missingId;
      }

      id = R.id.returnImage;
      AppCompatImageView returnImage = ViewBindings.findChildViewById(viewLayout, id);
      if (returnImage == null) {
        break missingId;
      }

      id = R.id.returnTat;
      MaterialTextView returnTat = ViewBindings.findChildViewById(viewLayout, id);
      if (returnTat == null) {
        break missingId;
      }

      id = R.id.settlementDateImage;
      AppCompatImageView settlementDateImage = ViewBindings.findChildViewById(viewLayout, id);
      if (settlementDateImage == null) {
        break missingId;
      }

      id = R.id.settlementDateText;
      MaterialTextView settlementDateText = ViewBindings.findChildViewById(viewLayout, id);
      if (settlementDateText == null) {
        break missingId;
      }

      id = R.id.settlementDateView;
      ConstraintLayout settlementDateView = ViewBindings.findChildViewById(viewLayout, id);
      if (settlementDateView == null) {
        break missingId;
      }

      id = R.id.textBuyerAddress;
      MaterialTextView textBuyerAddress = ViewBindings.findChildViewById(viewLayout, id);
      if (textBuyerAddress == null) {
        break missingId;
      }

      id = R.id.textBuyerName;
      MaterialTextView textBuyerName = ViewBindings.findChildViewById(viewLayout, id);
      if (textBuyerName == null) {
        break missingId;
      }

      id = R.id.textCancelReason;
      MaterialTextView textCancelReason = ViewBindings.findChildViewById(viewLayout, id);
      if (textCancelReason == null) {
        break missingId;
      }

      id = R.id.textCanceledDate;
      MaterialTextView textCanceledDate = ViewBindings.findChildViewById(viewLayout, id);
      if (textCanceledDate == null) {
        break missingId;
      }

      id = R.id.textDate;
      MaterialTextView textDate = ViewBindings.findChildViewById(viewLayout, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textInvoiceNumber;
      MaterialTextView textInvoiceNumber = ViewBindings.findChildViewById(viewLayout, id);
      if (textInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.textManifestId;
      MaterialTextView textManifestId = ViewBindings.findChildViewById(viewLayout, id);
      if (textManifestId == null) {
        break missingId;
      }

      id = R.id.textOrderId;
      MaterialTextView textOrderId = ViewBindings.findChildViewById(viewLayout, id);
      if (textOrderId == null) {
        break missingId;
      }

      id = R.id.textOrderPrice;
      MaterialTextView textOrderPrice = ViewBindings.findChildViewById(viewLayout, id);
      if (textOrderPrice == null) {
        break missingId;
      }

      id = R.id.textOrderTAT;
      MaterialTextView textOrderTAT = ViewBindings.findChildViewById(viewLayout, id);
      if (textOrderTAT == null) {
        break missingId;
      }

      id = R.id.textQuantityAndHub;
      // textQuantityAndHub is typed LinearLayout, so it is a container and not a text view,
      // whatever its name suggests.
      LinearLayout textQuantityAndHub = ViewBindings.findChildViewById(viewLayout, id);
      if (textQuantityAndHub == null) {
        break missingId;
      }

      id = R.id.textQuantityAndWeight;
      MaterialTextView textQuantityAndWeight = ViewBindings.findChildViewById(viewLayout, id);
      if (textQuantityAndWeight == null) {
        break missingId;
      }

      id = R.id.textReason;
      MaterialTextView textReason = ViewBindings.findChildViewById(viewLayout, id);
      if (textReason == null) {
        break missingId;
      }

      id = R.id.textRemarks;
      MaterialTextView textRemarks = ViewBindings.findChildViewById(viewLayout, id);
      if (textRemarks == null) {
        break missingId;
      }

      id = R.id.textServiceHub;
      MaterialTextView textServiceHub = ViewBindings.findChildViewById(viewLayout, id);
      if (textServiceHub == null) {
        break missingId;
      }

      id = R.id.tvRemainingImagesCount;
      MaterialTextView tvRemainingImagesCount = ViewBindings.findChildViewById(viewLayout, id);
      if (tvRemainingImagesCount == null) {
        break missingId;
      }

      id = R.id.tvRtoReason;
      MaterialTextView tvRtoReason = ViewBindings.findChildViewById(viewLayout, id);
      if (tvRtoReason == null) {
        break missingId;
      }

      // The cast assumes viewLayout is a ConstraintLayout; otherwise a ClassCastException is
      // thrown here. The arguments are positional, and many share the MaterialTextView type, so
      // adding or reordering a view means changing this call and the constructor together; a
      // swapped pair would still compile.
      ProductDetailBinding3 detailBinding = new ProductDetailBinding3((ConstraintLayout) viewLayout,
          cancelGroup, cardProdImage1, cardProdImage2, cardProdImage3, checkBox,
          binding_courierView, greyLine, icDirectDelivery, orderState, pickedUpDate,
          binding_pickupView, prodImage1, prodImage2, prodImage3, returnImage, returnTat,
          settlementDateImage, settlementDateText, settlementDateView, textBuyerAddress,
          textBuyerName, textCancelReason, textCanceledDate, textDate, textInvoiceNumber,
          textManifestId, textOrderId, textOrderPrice, textOrderTAT, textQuantityAndHub,
          textQuantityAndWeight, textReason, textRemarks, textServiceHub,
          tvRemainingImagesCount, tvRtoReason);
      // The row root is cast to ConstraintLayout as well; this line runs only after every lookup
      // in the block has succeeded.
      return new ItemOrderBinding((ConstraintLayout) rootView, detailBinding);
    }
    // This point is reached only through a break, so id names the first missing view. Example: if
    // every view up to textDate is found but textInvoiceNumber is not, the message carries
    // R.id.textInvoiceNumber's resource name.
    String missingId = viewLayout.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
