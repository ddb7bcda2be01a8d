/*
 * Gives typed access to a dialog layout with a description text, a RecyclerView for payment
 * entries, a see-more text, a positive button and a close image. inflate produces a parentless
 * tree and passes it to bind. bind looks up the five children in order and either returns a
 * binding holding all of them or throws, naming the first missing id. The RecyclerView is exposed
 * as is, with no adapter or layout manager set here.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class LayoutDialogAdvancePaymentDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView txtAdvanceDescription;

  @NonNull
  public final RecyclerView rvAdvancePaymentConfig;

  @NonNull
  public final MaterialTextView txtAdvanceSeeMore;

  @NonNull
  public final MaterialButton btnPositive;

  @NonNull
  public final AppCompatImageView imgCross;

  public LayoutDialogAdvancePaymentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView txtAdvanceDescription,
      @NonNull RecyclerView rvAdvancePaymentConfig, @NonNull MaterialTextView txtAdvanceSeeMore,
      @NonNull MaterialButton btnPositive, @NonNull AppCompatImageView imgCross) {
    this.rootView = rootView;
    this.txtAdvanceDescription = txtAdvanceDescription;
    this.rvAdvancePaymentConfig = rvAdvancePaymentConfig;
    this.txtAdvanceSeeMore = txtAdvanceSeeMore;
    this.btnPositive = btnPositive;
    this.imgCross = imgCross;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogAdvancePaymentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and nothing is attached, so placing the returned root in a window or
    // container is left to the caller.
    View root = inflater.inflate(R.layout.layout_dialog_advance_payment_detail, null, false);
    return bind(root);
  }

  @NonNull
  public static LayoutDialogAdvancePaymentDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order description, list, see-more, button, close image. For example, if
    // the list is found but txtAdvanceSeeMore is not, id holds txtAdvanceSeeMore's id when the
    // block is left, and btnPositive and imgCross are never searched.
    missingId: {
      id = R.id.txtAdvanceDescription;
      MaterialTextView txtAdvanceDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtAdvanceDescription == null) {
        break missingId;
      }

      id = R.id.rvAdvancePaymentConfig;
      RecyclerView rvAdvancePaymentConfig = ViewBindings.findChildViewById(rootView, id);
      if (rvAdvancePaymentConfig == null) {
        break missingId;
      }

      id = R.id.txtAdvanceSeeMore;
      MaterialTextView txtAdvanceSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (txtAdvanceSeeMore == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      MaterialButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.imgCross;
      AppCompatImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root cast is the last check and throws
      // ClassCastException for a root that is not a ConstraintLayout.
      return new LayoutDialogAdvancePaymentDetailBinding((ConstraintLayout) rootView,
          txtAdvanceDescription, rvAdvancePaymentConfig, txtAdvanceSeeMore, btnPositive, imgCross);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
