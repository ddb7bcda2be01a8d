/*
 * Resolves the views of a card layout from an already inflated MaterialCardView and keeps them in
 * final fields. bind walks the required child ids in a fixed order inside a labeled block. The
 * first lookup that returns null breaks out, and the shared id variable then names the missing
 * view in a NullPointerException. A binding is returned only when every lookup succeeds, including
 * one view that is checked but not kept.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class CouponCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialTextView txtCode;

  @NonNull
  public final MaterialTextView txtFirstCoupon;

  @NonNull
  public final MaterialTextView txtMoreCoupon;

  @NonNull
  public final MaterialTextView txtSecondCoupon;

  @NonNull
  public final MaterialTextView txtStartEndDate;

  @NonNull
  public final MaterialTextView txtStatus;

  @NonNull
  public final MaterialTextView txtThirdCoupon;

  @NonNull
  public final MaterialTextView txtTime;

  @NonNull
  public final MaterialTextView txtTitle;

  @NonNull
  public final MaterialTextView txtTitleBelowStatus;

  /**
   * Parameters are positional and most share the MaterialTextView type, so callers must keep this
   * exact order; a swap compiles but shows text in the wrong view.
   */
  public CouponCardBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardView,
      @NonNull MaterialTextView txtCode, @NonNull MaterialTextView txtFirstCoupon,
      @NonNull MaterialTextView txtMoreCoupon, @NonNull MaterialTextView txtSecondCoupon,
      @NonNull MaterialTextView txtStartEndDate, @NonNull MaterialTextView txtStatus,
      @NonNull MaterialTextView txtThirdCoupon, @NonNull MaterialTextView txtTime,
      @NonNull MaterialTextView txtTitle, @NonNull MaterialTextView txtTitleBelowStatus) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.txtCode = txtCode;
    this.txtFirstCoupon = txtFirstCoupon;
    this.txtMoreCoupon = txtMoreCoupon;
    this.txtSecondCoupon = txtSecondCoupon;
    this.txtStartEndDate = txtStartEndDate;
    this.txtStatus = txtStatus;
    this.txtThirdCoupon = txtThirdCoupon;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
    this.txtTitleBelowStatus = txtTitleBelowStatus;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    MaterialCardView cardView = (MaterialCardView) rootView;

    int id;
    missingId: {
      id = R.id.txtCode;
      // The lookup searches below the root; a view with this id but of another class fails with
      // ClassCastException at this assignment rather than being reported as missing.
      MaterialTextView txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      // Required by the layout but not exposed as a field.
      id = R.id.txtDateTitle;
      MaterialTextView txtDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDateTitle == null) {
        break missingId;
      }

      id = R.id.txtFirstCoupon;
      MaterialTextView txtFirstCoupon = ViewBindings.findChildViewById(rootView, id);
      if (txtFirstCoupon == null) {
        break missingId;
      }

      id = R.id.txtMoreCoupon;
      MaterialTextView txtMoreCoupon = ViewBindings.findChildViewById(rootView, id);
      if (txtMoreCoupon == null) {
        break missingId;
      }

      id = R.id.txtSecondCoupon;
      MaterialTextView txtSecondCoupon = ViewBindings.findChildViewById(rootView, id);
      if (txtSecondCoupon == null) {
        break missingId;
      }

      id = R.id.txtStartEndDate;
      MaterialTextView txtStartEndDate = ViewBindings.findChildViewById(rootView, id);
      if (txtStartEndDate == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      MaterialTextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtThirdCoupon;
      MaterialTextView txtThirdCoupon = ViewBindings.findChildViewById(rootView, id);
      if (txtThirdCoupon == null) {
        break missingId;
      }

      id = R.id.txtTime;
      MaterialTextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtTitleBelowStatus;
      MaterialTextView txtTitleBelowStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleBelowStatus == null) {
        break missingId;
      }

      return new CouponCardBinding((MaterialCardView) rootView, cardView, txtCode, txtFirstCoupon,
          txtMoreCoupon, txtSecondCoupon, txtStartEndDate, txtStatus, txtThirdCoupon, txtTime,
          txtTitle, txtTitleBelowStatus);
    }
    // Reached only through a break, when id holds the first id that failed. For example, if
    // txtStatus and txtTime are both absent, txtStatus is checked first and is the one reported,
    // as a full resource name of the form package:id/txtStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
