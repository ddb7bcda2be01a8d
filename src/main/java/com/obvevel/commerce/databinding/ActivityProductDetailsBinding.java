/*
 * Binds the product details layout: a ConstraintLayout root with eight plain child views and eight
 * included sections, each wrapped in its own binding class. bind walks the ids in field order. For
 * an include, it finds the view, checks it, and calls that section's bind right away, so nested
 * binding happens while later ids are still unchecked. A missing id ends the walk and is reported
 * by resource name. After a complete walk, the constructor receives every result.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class ActivityProductDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * A nested binding object rather than a view, as are the slab fields and the four include fields
   * below.
   */
  @NonNull
  public final FabMenuBinding fabMenu;

  @NonNull
  public final ConstraintLayout slabLayout;

  /**
   * firstSlab, secondSlab and thirdSlab share one binding class, but each is bound from a
   * different view found under its own id.
   */
  @NonNull
  public final ContainerBinding2 firstSlab;

  @NonNull
  public final ContainerBinding2 secondSlab;

  @NonNull
  public final ContainerBinding2 thirdSlab;

  /**
   * Typed as plain View, so any view class with this id passes bind.
   */
  @NonNull
  public final View moreSlabs;

  @NonNull
  public final IncludeCardBottomStockActionsBinding includeCardBottomStockActions;

  @NonNull
  public final LayoutPdpSellerDetailsBinding includeSellerDetails;

  @NonNull
  public final LayoutNotifySuccessBinding success;

  @NonNull
  public final LayoutPdpRecommendationsBinding includeRecommendations;

  @NonNull
  public final View snoozeAlert;

  @NonNull
  public final MaterialTextView txtSnoozeAlert;

  @NonNull
  public final View buyTop;

  @NonNull
  public final AppCompatImageView deliveryDateIcon;

  @NonNull
  public final MaterialTextView tvDeliveryDate;

  /**
   * Stores references only. Three ContainerBinding2 parameters sit side by side, so swapping
   * firstSlab, secondSlab or thirdSlab in bind's call would compile and attach the slabs to the
   * wrong fields.
   */
  public ActivityProductDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container,
      @NonNull FabMenuBinding fabMenu,
      @NonNull ConstraintLayout slabLayout,
      @NonNull ContainerBinding2 firstSlab,
      @NonNull ContainerBinding2 secondSlab,
      @NonNull ContainerBinding2 thirdSlab,
      @NonNull View moreSlabs,
      @NonNull IncludeCardBottomStockActionsBinding includeCardBottomStockActions,
      @NonNull LayoutPdpSellerDetailsBinding includeSellerDetails,
      @NonNull LayoutNotifySuccessBinding success,
      @NonNull LayoutPdpRecommendationsBinding includeRecommendations,
      @NonNull View snoozeAlert,
      @NonNull MaterialTextView txtSnoozeAlert,
      @NonNull View buyTop,
      @NonNull AppCompatImageView deliveryDateIcon,
      @NonNull MaterialTextView tvDeliveryDate) {
    this.rootView = rootView;
    this.container = container;
    this.fabMenu = fabMenu;
    this.slabLayout = slabLayout;
    this.firstSlab = firstSlab;
    this.secondSlab = secondSlab;
    this.thirdSlab = thirdSlab;
    this.moreSlabs = moreSlabs;
    this.includeCardBottomStockActions = includeCardBottomStockActions;
    this.includeSellerDetails = includeSellerDetails;
    this.success = success;
    this.includeRecommendations = includeRecommendations;
    this.snoozeAlert = snoozeAlert;
    this.txtSnoozeAlert = txtSnoozeAlert;
    this.buyTop = buyTop;
    this.deliveryDateIcon = deliveryDateIcon;
    this.tvDeliveryDate = tvDeliveryDate;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_product_details, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityProductDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips the return below and keeps id set to the lookup that failed.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fabMenu;
      // The include is found as a plain View and handed to FabMenuBinding.bind only after the null
      // check. An exception from that nested bind escapes bind unchanged and does not become the
      // missing-id message.
      View fabMenuView = ViewBindings.findChildViewById(rootView, id);
      if (fabMenuView == null) {
        break missingId;
      }
      FabMenuBinding fabMenu = FabMenuBinding.bind(fabMenuView);

      id = R.id.slabLayout;
      ConstraintLayout slabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slabLayout == null) {
        break missingId;
      }

      id = R.id.firstSlab;
      View firstSlabView = ViewBindings.findChildViewById(rootView, id);
      if (firstSlabView == null) {
        break missingId;
      }
      // Each slab is bound from its own view through the same nested bind, in first, second, third
      // order.
      ContainerBinding2 firstSlab = ContainerBinding2.bind(firstSlabView);

      id = R.id.secondSlab;
      View secondSlabView = ViewBindings.findChildViewById(rootView, id);
      if (secondSlabView == null) {
        break missingId;
      }
      ContainerBinding2 secondSlab = ContainerBinding2.bind(secondSlabView);

      id = R.id.thirdSlab;
      View thirdSlabView = ViewBindings.findChildViewById(rootView, id);
      if (thirdSlabView == null) {
        break missingId;
      }
      ContainerBinding2 thirdSlab = ContainerBinding2.bind(thirdSlabView);

      id = R.id.moreSlabs;
      View moreSlabs = ViewBindings.findChildViewById(rootView, id);
      if (moreSlabs == null) {
        break missingId;
      }

      id = R.id.includeCardBottomStockActions;
      View includeCardBottomStockActionsView = ViewBindings.findChildViewById(rootView, id);
      if (includeCardBottomStockActionsView == null) {
        break missingId;
      }
      // By this point the fab menu and all three slabs have already been bound. A failure here
      // leaves those results unused.
      IncludeCardBottomStockActionsBinding includeCardBottomStockActions = IncludeCardBottomStockActionsBinding.bind(includeCardBottomStockActionsView);

      id = R.id.includeSellerDetails;
      View includeSellerDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (includeSellerDetailsView == null) {
        break missingId;
      }
      LayoutPdpSellerDetailsBinding includeSellerDetails = LayoutPdpSellerDetailsBinding.bind(includeSellerDetailsView);

      id = R.id.success;
      View successView = ViewBindings.findChildViewById(rootView, id);
      if (successView == null) {
        break missingId;
      }
      LayoutNotifySuccessBinding success = LayoutNotifySuccessBinding.bind(successView);

      id = R.id.includeRecommendations;
      View includeRecommendationsView = ViewBindings.findChildViewById(rootView, id);
      if (includeRecommendationsView == null) {
        break missingId;
      }
      LayoutPdpRecommendationsBinding includeRecommendations = LayoutPdpRecommendationsBinding.bind(includeRecommendationsView);

      id = R.id.snoozeAlert;
      View snoozeAlert = ViewBindings.findChildViewById(rootView, id);
      if (snoozeAlert == null) {
        break missingId;
      }

      id = R.id.txtSnoozeAlert;
      MaterialTextView txtSnoozeAlert = ViewBindings.findChildViewById(rootView, id);
      if (txtSnoozeAlert == null) {
        break missingId;
      }

      id = R.id.buyTop;
      View buyTop = ViewBindings.findChildViewById(rootView, id);
      if (buyTop == null) {
        break missingId;
      }

      id = R.id.deliveryDateIcon;
      AppCompatImageView deliveryDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDateIcon == null) {
        break missingId;
      }

      id = R.id.tvDeliveryDate;
      MaterialTextView tvDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDate == null) {
        break missingId;
      }

      // Reached only when all 16 ids were found and all eight nested binds returned. The cast
      // needs a ConstraintLayout root, and the positional arguments must follow the constructor's
      // order.
      return new ActivityProductDetailsBinding((ConstraintLayout) rootView, container, fabMenu, slabLayout, firstSlab, secondSlab, thirdSlab, moreSlabs, includeCardBottomStockActions, includeSellerDetails, success, includeRecommendations, snoozeAlert, txtSnoozeAlert, buyTop, deliveryDateIcon, tvDeliveryDate);
    }
    // Example: if includeSellerDetails is absent, id still holds R.id.includeSellerDetails here
    // and the message names it. The fab menu, the slabs and the stock-actions section have already
    // been bound by then.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
