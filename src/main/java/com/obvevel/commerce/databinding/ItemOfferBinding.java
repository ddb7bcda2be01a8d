/*
 * Binds an offer card: bind looks up six required children of an existing root by resource id and,
 * only if all are found, wraps them with the root in a new instance. Lookup stops at the first
 * missing id and throws an exception naming it, so bind never returns a binding with a missing
 * view. getRoot returns the MaterialCardView root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.ui.components.button.SvButton;

public final class ItemOfferBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final SvButton applyButton;

  @NonNull
  public final MaterialTextView availableCountText;

  @NonNull
  public final MaterialTextView couponCodeText;

  @NonNull
  public final MaterialTextView validityText;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final MaterialTextView offerText;

  public ItemOfferBinding(@NonNull MaterialCardView rootView, @NonNull SvButton applyButton,
      @NonNull MaterialTextView availableCountText, @NonNull MaterialTextView couponCodeText,
      @NonNull MaterialTextView validityText, @NonNull MaterialTextView descriptionText,
      @NonNull MaterialTextView offerText) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.availableCountText = availableCountText;
    this.couponCodeText = couponCodeText;
    this.validityText = validityText;
    this.descriptionText = descriptionText;
    this.offerText = offerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * The root must be a MaterialCardView, or the cast at the end throws ClassCastException; that
   * cast runs only after all six children are found.
   */
  @NonNull
  public static ItemOfferBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return, with id still
    // holding the id just tried.
    missingId: {
      id = R.id.btnApply;
      SvButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.textAvailableCouponCount;
      MaterialTextView availableCountText = ViewBindings.findChildViewById(rootView, id);
      if (availableCountText == null) {
        break missingId;
      }

      id = R.id.textCouponCode;
      MaterialTextView couponCodeText = ViewBindings.findChildViewById(rootView, id);
      if (couponCodeText == null) {
        break missingId;
      }

      id = R.id.textCouponValidityInfo;
      MaterialTextView validityText = ViewBindings.findChildViewById(rootView, id);
      if (validityText == null) {
        break missingId;
      }

      id = R.id.textOfferDescription;
      MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.textOfferText;
      MaterialTextView offerText = ViewBindings.findChildViewById(rootView, id);
      if (offerText == null) {
        break missingId;
      }

      return new ItemOfferBinding((MaterialCardView) rootView, applyButton, availableCountText,
          couponCodeText, validityText, descriptionText, offerText);
    }
    // getResourceName returns the package:type/entry form, so a missing textCouponCode yields a
    // message ending in ":id/textCouponCode"; Resources throws NotFoundException instead if the id
    // has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
