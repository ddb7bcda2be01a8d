/*
 * Holds typed references to a header strip with a badge, a cart button and a share button, rooted
 * at a ConstraintLayout. bind finds each required child of an already inflated view and builds the
 * binding from them, or throws if any child is absent.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class CartBadgeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView badge;

  @NonNull
  public final FrameLayout cartBtn;

  @NonNull
  public final AppCompatImageView shareBtn;

  public CartBadgeBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView badge,
      @NonNull FrameLayout cartBtn, @NonNull AppCompatImageView shareBtn) {
    this.rootView = rootView;
    this.badge = badge;
    this.cartBtn = cartBtn;
    this.shareBtn = shareBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks the children up in the order badge, cartBtn, image, shareBtn. image must exist for bind
   * to succeed, but no field keeps it. The root must be a ConstraintLayout, since the final step
   * casts it.
   */
  @NonNull
  public static CartBadgeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      MaterialTextView badge = ViewBindings.findChildViewById(rootView, R.id.badge);
      if (badge == null) {
        id = R.id.badge;
        break missingId;
      }

      FrameLayout cartBtn = ViewBindings.findChildViewById(rootView, R.id.cartBtn);
      if (cartBtn == null) {
        id = R.id.cartBtn;
        break missingId;
      }

      AppCompatImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        id = R.id.image;
        break missingId;
      }

      AppCompatImageView shareBtn = ViewBindings.findChildViewById(rootView, R.id.shareBtn);
      if (shareBtn == null) {
        id = R.id.shareBtn;
        break missingId;
      }

      return new CartBadgeBinding((ConstraintLayout) rootView, badge, cartBtn, shareBtn);
    }
    // getResourceName turns the id into its full resource name, so the message names the view;
    // when cartBtn is the first missing one, the name ends in id/cartBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
