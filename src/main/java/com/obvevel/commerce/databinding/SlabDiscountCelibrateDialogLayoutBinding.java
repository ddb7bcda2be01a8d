/*
 * Binds the views of slab_discount_celibrate_dialog_layout, which are two Lottie animation views
 * and two text views under a ConstraintLayout root. inflate creates the tree with no parent and
 * passes it to bind. bind checks the four children in order and throws for the first absent one.
 * The constructor only stores what bind found.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class SlabDiscountCelibrateDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieChipAnim;

  @NonNull
  public final LottieAnimationView lottieTickAnim;

  @NonNull
  public final MaterialTextView txtOfferName;

  @NonNull
  public final MaterialTextView txtSavedAmount;

  public SlabDiscountCelibrateDialogLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView lottieChipAnim, @NonNull LottieAnimationView lottieTickAnim, @NonNull MaterialTextView txtOfferName, @NonNull MaterialTextView txtSavedAmount) {
    this.rootView = rootView;
    this.lottieChipAnim = lottieChipAnim;
    this.lottieTickAnim = lottieTickAnim;
    this.txtOfferName = txtOfferName;
    this.txtSavedAmount = txtSavedAmount;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SlabDiscountCelibrateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.slab_discount_celibrate_dialog_layout, null, false);
    return bind(root);
  }

  @NonNull
  public static SlabDiscountCelibrateDialogLayoutBinding bind(@NonNull View rootView) {
    // Checks run in the order lottieChipAnim, lottieTickAnim, txtOfferName, txtSavedAmount; if
    // both text views are absent, only txtOfferName is named in the error.
    int id;
    missingId: {
      id = R.id.lottieChipAnim;
      LottieAnimationView lottieChipAnim = ViewBindings.findChildViewById(rootView, id);
      if (lottieChipAnim == null) {
        break missingId;
      }

      id = R.id.lottieTickAnim;
      LottieAnimationView lottieTickAnim = ViewBindings.findChildViewById(rootView, id);
      if (lottieTickAnim == null) {
        break missingId;
      }

      id = R.id.txtOfferName;
      MaterialTextView txtOfferName = ViewBindings.findChildViewById(rootView, id);
      if (txtOfferName == null) {
        break missingId;
      }

      id = R.id.txtSavedAmount;
      MaterialTextView txtSavedAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtSavedAmount == null) {
        break missingId;
      }

      // The root is cast only after all four children were found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new SlabDiscountCelibrateDialogLayoutBinding((ConstraintLayout) rootView, lottieChipAnim, lottieTickAnim, txtOfferName, txtSavedAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
