/*
 * Binds a campaign card whose root is a MaterialCardView, exposing its image, badge, offer name
 * and product count. bind checks every required child by id before building the binding, and
 * throws with the resource name of the first one missing. getRoot returns the card stored as
 * rootCard.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.view.SolvBadgeView;

public final class CampaignCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootCard;

  @NonNull
  public final AppCompatImageView campaignImage;

  @NonNull
  public final SolvBadgeView offerEndsIn;

  @NonNull
  public final MaterialTextView offerName;

  @NonNull
  public final MaterialTextView productCount;

  /**
   * The rootView argument is stored in rootCard, which getRoot returns.
   */
  public CampaignCardBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView campaignImage, @NonNull SolvBadgeView offerEndsIn,
      @NonNull MaterialTextView offerName, @NonNull MaterialTextView productCount) {
    this.rootCard = rootView;
    this.campaignImage = campaignImage;
    this.offerEndsIn = offerEndsIn;
    this.offerName = offerName;
    this.productCount = productCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootCard;
  }

  @NonNull
  public static CampaignCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.campaignImage;
      AppCompatImageView campaignImage = ViewBindings.findChildViewById(rootView, id);
      if (campaignImage == null) {
        break missingId;
      }

      // dividerLine must be present but is not kept, so a layout without it fails here even though
      // no field refers to it.
      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.offerEndsIn;
      SolvBadgeView offerEndsIn = ViewBindings.findChildViewById(rootView, id);
      if (offerEndsIn == null) {
        break missingId;
      }

      id = R.id.offerName;
      MaterialTextView offerName = ViewBindings.findChildViewById(rootView, id);
      if (offerName == null) {
        break missingId;
      }

      id = R.id.productCount;
      MaterialTextView productCount = ViewBindings.findChildViewById(rootView, id);
      if (productCount == null) {
        break missingId;
      }

      // The cast to MaterialCardView runs only after every child is found, so a root of another
      // type passes all the lookups and then fails with ClassCastException.
      return new CampaignCardBinding((MaterialCardView) rootView, campaignImage, offerEndsIn,
          offerName, productCount);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
