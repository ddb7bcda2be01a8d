/*
 * Binds a status panel. bind checks nine children under a constraint-layout root in a fixed order
 * and throws an error naming the ID of the first one that is absent. Eight become fields: arrow
 * and logo images, pending, rejected and verified status texts, title, subtitle and an error text.
 * The status holder is required but not stored, and getRoot returns the root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class VerificationStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final AppCompatTextView pendingStatusText;

  @NonNull
  public final AppCompatTextView rejectedStatusText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final MaterialTextView errorText;

  @NonNull
  public final AppCompatTextView verifiedStatusText;

  /**
   * The parameter named rootView is stored in rootLayout. The verified status text comes before
   * subtitle and title in the argument order, unlike the field order.
   */
  public VerificationStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowImage, @NonNull AppCompatImageView logoImage,
      @NonNull AppCompatTextView pendingStatusText,
      @NonNull AppCompatTextView rejectedStatusText,
      @NonNull AppCompatTextView verifiedStatusText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView titleText, @NonNull MaterialTextView errorText) {
    this.rootLayout = rootView;
    this.arrowImage = arrowImage;
    this.logoImage = logoImage;
    this.pendingStatusText = pendingStatusText;
    this.rejectedStatusText = rejectedStatusText;
    this.verifiedStatusText = verifiedStatusText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static VerificationStatusBinding bind(@NonNull View rootView) {
    // Carries the ID of the current lookup out of the labeled block for the error message.
    int id;
    missingId: {
      id = R.id.imageArrow;
      AppCompatImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.imageLogo;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      // statusHolder must exist for bind to succeed, yet it is not passed to the constructor and
      // has no field.
      id = R.id.statusHolder;
      ConstraintLayout statusHolder = ViewBindings.findChildViewById(rootView, id);
      if (statusHolder == null) {
        break missingId;
      }

      id = R.id.textStatusPending;
      AppCompatTextView pendingStatusText = ViewBindings.findChildViewById(rootView, id);
      if (pendingStatusText == null) {
        break missingId;
      }

      id = R.id.textStatusRejected;
      AppCompatTextView rejectedStatusText = ViewBindings.findChildViewById(rootView, id);
      if (rejectedStatusText == null) {
        break missingId;
      }

      id = R.id.textStatusVerified;
      AppCompatTextView verifiedStatusText = ViewBindings.findChildViewById(rootView, id);
      if (verifiedStatusText == null) {
        break missingId;
      }

      id = R.id.textSubTitle;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.textTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This text is a MaterialTextView while the others are AppCompatTextViews. The generic
      // result of findChildViewById is cast on assignment, so a view of a different class under
      // this ID fails with a ClassCastException.
      id = R.id.tvErrorMsg;
      MaterialTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the root cast then requires a
      // ConstraintLayout.
      return new VerificationStatusBinding((ConstraintLayout) rootView, arrowImage, logoImage,
          pendingStatusText, rejectedStatusText, verifiedStatusText, subtitleText, titleText,
          errorText);
    }
    // Example: a layout lacking textStatusRejected exits with id set to R.id.textStatusRejected,
    // so the message names that entry and the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
