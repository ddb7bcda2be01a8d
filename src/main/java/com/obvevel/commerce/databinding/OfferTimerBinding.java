/*
 * Binds an offer banner: a timer icon, a NormalCountDownView countdown and a title text inside a
 * ConstraintLayout. bind casts the root first, then looks up the three children in a fixed order.
 * It either constructs the binding or throws, naming the first missing id. getRoot returns the
 * root, which is stored under the field name rootLayout.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.view.countdowntimer.NormalCountDownView;

public final class OfferTimerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView imgTimerIcon;

  @NonNull
  public final NormalCountDownView normalCountDownTimer;

  @NonNull
  public final MaterialTextView txtOfferTitle;

  public OfferTimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgTimerIcon,
      @NonNull NormalCountDownView normalCountDownTimer,
      @NonNull MaterialTextView txtOfferTitle) {
    // The constructor's rootView parameter lands in the field rootLayout, and getRoot returns that
    // field.
    this.rootLayout = rootView;
    this.imgTimerIcon = imgTimerIcon;
    this.normalCountDownTimer = normalCountDownTimer;
    this.txtOfferTitle = txtOfferTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OfferTimerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup. A root that is not a ConstraintLayout therefore fails
      // with ClassCastException even when every child exists, and before any missing id could be
      // reported.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.imgTimerIcon;
      AppCompatImageView imgTimerIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgTimerIcon == null) {
        break missingId;
      }

      id = R.id.normalCountDownTimer;
      NormalCountDownView normalCountDownTimer = ViewBindings.findChildViewById(rootView, id);
      if (normalCountDownTimer == null) {
        break missingId;
      }

      id = R.id.txtOfferTitle;
      MaterialTextView txtOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtOfferTitle == null) {
        break missingId;
      }

      return new OfferTimerBinding(rootLayout, imgTimerIcon, normalCountDownTimer, txtOfferTitle);
    }
    // Example: if the countdown view is absent, id still holds R.id.normalCountDownTimer, the
    // title is never searched, and the message names the countdown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
