/*
 * Wraps an existing view whose root is a ConstraintLayout, checking three children and keeping two
 * text views. bind is the checked entry point; calling the constructor directly skips every check.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;

public final class CampaignsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView campaignsNameText;

  @NonNull
  public final AppCompatTextView campaignsOfferText;

  /**
   * The parameter rootView is stored in the field rootLayout.
   */
  public CampaignsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView campaignsNameText, @NonNull AppCompatTextView campaignsOfferText) {
    this.rootLayout = rootView;
    this.campaignsNameText = campaignsNameText;
    this.campaignsOfferText = campaignsOfferText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Looks up children in the order name, offer, image; the first null stops the search.
   */
  @NonNull
  public static CampaignsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.campaigns_name;
      AppCompatTextView campaignsNameText = ViewBindings.findChildViewById(rootView, id);
      if (campaignsNameText == null) {
        break missingId;
      }

      id = R.id.campaigns_offer;
      AppCompatTextView campaignsOfferText = ViewBindings.findChildViewById(rootView, id);
      if (campaignsOfferText == null) {
        break missingId;
      }

      // The image must exist for bind to succeed, yet the constructor takes no image, so only its
      // presence is checked.
      id = R.id.no_campaigns_image;
      AppCompatImageView noCampaignsImage = ViewBindings.findChildViewById(rootView, id);
      if (noCampaignsImage == null) {
        break missingId;
      }

      return new CampaignsBinding((ConstraintLayout) rootView, campaignsNameText,
          campaignsOfferText);
    }
    // If campaigns_name is found but campaigns_offer is not, id still holds R.id.campaigns_offer
    // here, and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
