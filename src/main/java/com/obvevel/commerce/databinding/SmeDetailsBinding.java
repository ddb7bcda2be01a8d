/*
 * Wraps an already inflated view tree whose root is a ConstraintLayout and exposes its child views
 * along with two nested bindings. bind looks up each child by id in a fixed order. For
 * layoutVisitStore and slabDiscountLayout it finds the container view and passes it to that nested
 * binding class's bind, so their inner views are reached through those objects. The first absent
 * id stops the whole bind with an exception naming it. There is no inflate here, so callers must
 * inflate the layout before calling bind.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class SmeDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutSlabOffers;

  /**
   * Built by LayoutVisitStoreBinding.bind from the child view with id layoutVisitStore, not from
   * rootView.
   */
  @NonNull
  public final LayoutVisitStoreBinding layoutVisitStore;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final LinearLayout companyNameLayout;

  @NonNull
  public final MaterialTextView companyNameText;

  @NonNull
  public final MaterialTextView businessTypeText;

  @NonNull
  public final LinearLayout snoozeAlertLayout;

  @NonNull
  public final MaterialTextView snoozeAlertText;

  /**
   * Built by LayoutSlabDiscountBinding.bind from the child view with id slabDiscountLayout.
   */
  @NonNull
  public final LayoutSlabDiscountBinding slabDiscountLayout;

  @NonNull
  public final MaterialTextView moreSlabsText;

  public SmeDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutSlabOffers,
      @NonNull LayoutVisitStoreBinding layoutVisitStore,
      @NonNull AppCompatImageView logoImage,
      @NonNull LinearLayout companyNameLayout,
      @NonNull MaterialTextView companyNameText,
      @NonNull MaterialTextView businessTypeText,
      @NonNull LinearLayout snoozeAlertLayout,
      @NonNull MaterialTextView snoozeAlertText,
      @NonNull LayoutSlabDiscountBinding slabDiscountLayout,
      @NonNull MaterialTextView moreSlabsText) {
    this.rootView = rootView;
    this.layoutSlabOffers = layoutSlabOffers;
    this.layoutVisitStore = layoutVisitStore;
    this.logoImage = logoImage;
    this.companyNameLayout = companyNameLayout;
    this.companyNameText = companyNameText;
    this.businessTypeText = businessTypeText;
    this.snoozeAlertLayout = snoozeAlertLayout;
    this.snoozeAlertText = snoozeAlertText;
    this.slabDiscountLayout = slabDiscountLayout;
    this.moreSlabsText = moreSlabsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmeDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutSlabOffers;
      ConstraintLayout layoutSlabOffers = ViewBindings.findChildViewById(rootView, id);
      if (layoutSlabOffers == null) {
        break missingId;
      }

      id = R.id.layoutVisitStore;
      // Found as a plain View; its more specific handling is left to LayoutVisitStoreBinding.bind.
      View layoutVisitStoreView = ViewBindings.findChildViewById(rootView, id);
      if (layoutVisitStoreView == null) {
        break missingId;
      }
      // Called before logoImage is looked up, so anything this call throws comes before the later
      // ids here are checked.
      LayoutVisitStoreBinding layoutVisitStore = LayoutVisitStoreBinding.bind(layoutVisitStoreView);

      id = R.id.logoImage;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.companyNameLayout;
      LinearLayout companyNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyNameLayout == null) {
        break missingId;
      }

      id = R.id.companyNameText;
      MaterialTextView companyNameText = ViewBindings.findChildViewById(rootView, id);
      if (companyNameText == null) {
        break missingId;
      }

      id = R.id.businessTypeText;
      MaterialTextView businessTypeText = ViewBindings.findChildViewById(rootView, id);
      if (businessTypeText == null) {
        break missingId;
      }

      id = R.id.snoozeAlertLayout;
      LinearLayout snoozeAlertLayout = ViewBindings.findChildViewById(rootView, id);
      if (snoozeAlertLayout == null) {
        break missingId;
      }

      id = R.id.snoozeAlertText;
      MaterialTextView snoozeAlertText = ViewBindings.findChildViewById(rootView, id);
      if (snoozeAlertText == null) {
        break missingId;
      }

      id = R.id.slabDiscountLayout;
      // Found as a plain View and passed to the nested bind below, in the same way as
      // layoutVisitStore.
      View slabDiscountLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (slabDiscountLayoutView == null) {
        break missingId;
      }
      LayoutSlabDiscountBinding slabDiscountLayout = LayoutSlabDiscountBinding.bind(slabDiscountLayoutView);

      id = R.id.moreSlabsText;
      MaterialTextView moreSlabsText = ViewBindings.findChildViewById(rootView, id);
      if (moreSlabsText == null) {
        break missingId;
      }

      // The root cast comes last, after both nested bindings were built, so a root that is not a
      // ConstraintLayout fails with ClassCastException only after all the lookups have run.
      return new SmeDetailsBinding((ConstraintLayout) rootView, layoutSlabOffers, layoutVisitStore, logoImage, companyNameLayout, companyNameText, businessTypeText, snoozeAlertLayout, snoozeAlertText, slabDiscountLayout, moreSlabsText);
    }
    // Names the first id in check order that was absent; for example, with only moreSlabsText
    // missing, every earlier lookup and both nested binds have already run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
