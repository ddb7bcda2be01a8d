/*
 * Holds direct references to the views of one campaign management list item and creates them by
 * inflating the item layout. inflate inflates without attaching, then looks up each required child
 * by ID in a fixed order, wrapping two child views in their own nested bindings as it goes. The
 * first lookup that returns null stops the sequence, and the ID of that view is turned into its
 * resource name for a NullPointerException, so later views are never checked. The root and the
 * containerLayout field end up as the same ConstraintLayout instance.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class CampaignManagementItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button buttonManageCampaigns;

  @NonNull
  public final AppCompatTextView campaignStatus;

  /**
   * Nested binding built from the child with ID campaignsEndIn, so its inner views are reached
   * through this object rather than as fields here.
   */
  @NonNull
  public final OfferTimerBinding campaignsEndIn;

  /**
   * Nested binding for the child with ID campaignsUrlNotAvaibale, created through
   * CampaignsBinding.bind during inflate.
   */
  @NonNull
  public final CampaignsBinding campaignsUrlUnavailable;

  /**
   * Same object as rootLayout: inflate fills this field by casting the inflated root itself, not a
   * child view.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final AppCompatImageView imgMyCampaigns;

  @NonNull
  public final ConstraintLayout orderViewGroup;

  @NonNull
  public final ConstraintLayout productViewGroup;

  @NonNull
  public final ConstraintLayout salesViewGroup;

  @NonNull
  public final MaterialTextView textProductCount;

  @NonNull
  public final MaterialTextView txtMyCampaignsAddProduct;

  @NonNull
  public final MaterialTextView txtMyCampaignsDate;

  @NonNull
  public final MaterialTextView txtMyCampaignsHeading;

  @NonNull
  public final AppCompatTextView txtMyCampaignsOffer;

  @NonNull
  public final MaterialTextView txtMyCampaignsOrderAmount;

  @NonNull
  public final MaterialTextView txtMyCampaignsStartIn;

  @NonNull
  public final MaterialTextView txtMyCampaignsSubheading;

  public CampaignManagementItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonManageCampaigns, @NonNull AppCompatTextView campaignStatus,
      @NonNull OfferTimerBinding campaignsEndIn, @NonNull CampaignsBinding campaignsUrlUnavailable,
      @NonNull ConstraintLayout containerLayout, @NonNull AppCompatImageView imgMyCampaigns,
      @NonNull ConstraintLayout orderViewGroup, @NonNull ConstraintLayout productViewGroup,
      @NonNull ConstraintLayout salesViewGroup, @NonNull MaterialTextView textProductCount,
      @NonNull MaterialTextView txtMyCampaignsAddProduct,
      @NonNull MaterialTextView txtMyCampaignsDate,
      @NonNull MaterialTextView txtMyCampaignsHeading, @NonNull AppCompatTextView txtMyCampaignsOffer,
      @NonNull MaterialTextView txtMyCampaignsOrderAmount,
      @NonNull MaterialTextView txtMyCampaignsStartIn,
      @NonNull MaterialTextView txtMyCampaignsSubheading) {
    this.rootLayout = rootView;
    this.buttonManageCampaigns = buttonManageCampaigns;
    this.campaignStatus = campaignStatus;
    this.campaignsEndIn = campaignsEndIn;
    this.campaignsUrlUnavailable = campaignsUrlUnavailable;
    this.containerLayout = containerLayout;
    this.imgMyCampaigns = imgMyCampaigns;
    this.orderViewGroup = orderViewGroup;
    this.productViewGroup = productViewGroup;
    this.salesViewGroup = salesViewGroup;
    this.textProductCount = textProductCount;
    this.txtMyCampaignsAddProduct = txtMyCampaignsAddProduct;
    this.txtMyCampaignsDate = txtMyCampaignsDate;
    this.txtMyCampaignsHeading = txtMyCampaignsHeading;
    this.txtMyCampaignsOffer = txtMyCampaignsOffer;
    this.txtMyCampaignsOrderAmount = txtMyCampaignsOrderAmount;
    this.txtMyCampaignsStartIn = txtMyCampaignsStartIn;
    this.txtMyCampaignsSubheading = txtMyCampaignsSubheading;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same inflated ConstraintLayout that containerLayout refers to.
    return rootLayout;
  }

  @NonNull
  public static CampaignManagementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // With attachToRoot false, the new view is not added to parent; a non-null parent only lets
    // the root's layout params be resolved, and null is accepted.
    View rootView = inflater.inflate(R.layout.layout_campaigns_management_recyclerview, parent, false);
    // A missing child view breaks out with its ID for the exception below.
    int id;
    missingId: {
      // Lookups run in this order, so if several views are missing, only the first one here is
      // named in the exception.
      id = R.id.buttonManageCompaings;
      Button buttonManageCampaigns = ViewBindings.findChildViewById(rootView, id);
      if (buttonManageCampaigns == null) {
        break missingId;
      }

      id = R.id.campaign_status;
      AppCompatTextView campaignStatus = ViewBindings.findChildViewById(rootView, id);
      if (campaignStatus == null) {
        break missingId;
      }

      id = R.id.campaignsEndIn;
      View campaignsEndIn = ViewBindings.findChildViewById(rootView, id);
      if (campaignsEndIn == null) {
        break missingId;
      }
      // The nested binding is created as soon as its container is found, so an exception from
      // OfferTimerBinding.bind escapes before any later ID is checked.
      OfferTimerBinding binding_campaignsEndIn = OfferTimerBinding.bind(campaignsEndIn);

      id = R.id.campaignsUrlNotAvaibale;
      View campaignsUrlUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (campaignsUrlUnavailable == null) {
        break missingId;
      }
      CampaignsBinding binding_campaignsUrlUnavailable = CampaignsBinding.bind(campaignsUrlUnavailable);

      // Casting the root directly means a layout whose root is not a ConstraintLayout fails here
      // with ClassCastException, after the first four lookups have passed.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.imgMyCampaigns;
      AppCompatImageView imgMyCampaigns = ViewBindings.findChildViewById(rootView, id);
      if (imgMyCampaigns == null) {
        break missingId;
      }

      id = R.id.orderviewgroup;
      ConstraintLayout orderViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (orderViewGroup == null) {
        break missingId;
      }

      id = R.id.productviewgroup;
      ConstraintLayout productViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (productViewGroup == null) {
        break missingId;
      }

      id = R.id.salesviewgroup;
      ConstraintLayout salesViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (salesViewGroup == null) {
        break missingId;
      }

      id = R.id.textProductCount;
      MaterialTextView textProductCount = ViewBindings.findChildViewById(rootView, id);
      if (textProductCount == null) {
        break missingId;
      }

      id = R.id.txtMyCampaignsAddProduct;
      MaterialTextView txtMyCampaignsAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (txtMyCampaignsAddProduct == null) {
        break missingId;
      }

      id = R.id.txtMyCampaignsDate;
      MaterialTextView txtMyCampaignsDate = ViewBindings.findChildViewById(rootView, id);
      if (txtMyCampaignsDate == null) {
        break missingId;
      }

      id = R.id.txtMyCampaignsHeading;
      MaterialTextView txtMyCampaignsHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtMyCampaignsHeading == null) {
        break missingId;
      }

      id = R.id.txtMyCampaignsOffer;
      AppCompatTextView txtMyCampaignsOffer = ViewBindings.findChildViewById(rootView, id);
      if (txtMyCampaignsOffer == null) {
        break missingId;
      }

      // The order text, product heading and sale heading looked up below must exist for inflate to
      // succeed, though no field of the binding keeps them.
      id = R.id.txt_my_campaigns_order;
      MaterialTextView txtMyCampaignsOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtMyCampaignsOrder == null) {
        break missingId;
      }

      id = R.id.txtMyCampaignsOrderAmount;
      MaterialTextView txtMyCampaignsOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtMyCampaignsOrderAmount == null) {
        break missingId;
      }

      id = R.id.txt_my_campaigns_product_heading;
      MaterialTextView txtMyCampaignsProductHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtMyCampaignsProductHeading == null) {
        break missingId;
      }

      id = R.id.txt_my_campaigns_sale_heading;
      MaterialTextView txtMyCampaignsSaleHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtMyCampaignsSaleHeading == null) {
        break missingId;
      }

      id = R.id.txtMyCampaignsStartIn;
      MaterialTextView txtMyCampaignsStartIn = ViewBindings.findChildViewById(rootView, id);
      if (txtMyCampaignsStartIn == null) {
        break missingId;
      }

      id = R.id.txtMyCampaignsSubheading;
      MaterialTextView txtMyCampaignsSubheading = ViewBindings.findChildViewById(rootView, id);
      if (txtMyCampaignsSubheading == null) {
        break missingId;
      }

      // Every lookup has passed at this point, so each argument is non-null; the root is cast
      // again and passed as rootLayout alongside containerLayout.
      return new CampaignManagementItemBinding((ConstraintLayout) rootView, buttonManageCampaigns,
          campaignStatus, binding_campaignsEndIn, binding_campaignsUrlUnavailable, containerLayout,
          imgMyCampaigns, orderViewGroup, productViewGroup, salesViewGroup, textProductCount,
          txtMyCampaignsAddProduct, txtMyCampaignsDate, txtMyCampaignsHeading, txtMyCampaignsOffer,
          txtMyCampaignsOrderAmount, txtMyCampaignsStartIn, txtMyCampaignsSubheading);
    }
    // Each break follows an assignment to id, so id holds the ID whose lookup failed. For example,
    // if campaign_status is absent, id is R.id.campaign_status, and the message ends with that
    // ID's full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
