/*
 * Binds a countdown row: a timer icon, a NormalCountDownView and an offer title under a
 * ConstraintLayout root. bind resolves each child by id in order and throws, naming the id, at the
 * first one that is absent. getRoot returns the stored layout.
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

public final class CountDownItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView imgTimerIcon;

  @NonNull
  public final NormalCountDownView normalCountDownTimer;

  @NonNull
  public final MaterialTextView txtOfferTitle;

  public CountDownItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgTimerIcon, @NonNull NormalCountDownView normalCountDownTimer,
      @NonNull MaterialTextView txtOfferTitle) {
    this.rootLayout = rootView;
    this.imgTimerIcon = imgTimerIcon;
    this.normalCountDownTimer = normalCountDownTimer;
    this.txtOfferTitle = txtOfferTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CountDownItemBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException at once rather than after the child checks. This cast value is what the
    // constructor later receives.
    ConstraintLayout layoutTimer = (ConstraintLayout) rootView;
    int id;
    // id is reassigned before each lookup, so after a break it still names the view that was not
    // found. The code after the block turns that id into the exception message.
    missingId: {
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

      return new CountDownItemBinding(layoutTimer, imgTimerIcon,
          normalCountDownTimer, txtOfferTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
