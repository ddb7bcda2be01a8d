/*
 * Inflates the coupon-applied toast layout and binds its close icon, title and body text into
 * typed fields. inflate builds the view tree without attaching it, then looks up each child in
 * turn. If one is absent it throws with that child's resource name instead of returning a partly
 * filled object. The caller gets the CoordinatorLayout root through getRoot and must add it to a
 * window or parent itself.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class CouponAppliedToastBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final MaterialTextView contentText;

  @NonNull
  public final MaterialTextView titleText;

  public CouponAppliedToastBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView closeButton, @NonNull MaterialTextView contentText,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * parent may be null. With attachToRoot false it only supplies layout parameters for the
   * inflated root and never receives the view.
   */
  @NonNull
  public static CouponAppliedToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.slab_discount_coupon_applied_custom_toast_message, parent, false);
    int id;
    // Left with the id of the first required view that is missing.
    missingId: {
      // Lookups run close, content, title. If several are missing, the error names the first in
      // this order, so imgClose is reported before txtTitle.
      id = R.id.imgClose;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.txtContent;
      MaterialTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The inflated root must be a CoordinatorLayout, or this cast throws ClassCastException
      // after all three children are found.
      return new CouponAppliedToastBinding((CoordinatorLayout) rootView, closeButton, contentText,
          titleText);
    }
    // Reached only through a break, so id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
