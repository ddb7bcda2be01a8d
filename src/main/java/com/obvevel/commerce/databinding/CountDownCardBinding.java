/*
 * Keeps the views of a countdown card together: a MaterialCardView root, an inner
 * ConstraintLayout, an icon, a title text and a NormalCountDownView, so callers can reach each one
 * without lookups.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.view.countdowntimer.NormalCountDownView;

/**
 * The root is the MaterialCardView itself. layoutTAT is an inner ConstraintLayout, not the root,
 * so getRoot never returns it.
 */
public final class CountDownCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView imgTATTimerIcon;

  @NonNull
  public final ConstraintLayout layoutTAT;

  @NonNull
  public final NormalCountDownView normalCountDownTATTimer;

  @NonNull
  public final MaterialTextView textTATTitle;

  /**
   * Every parameter has a different declared type, so a misordered call is mostly caught by the
   * compiler; the fields are final and never reassigned after this.
   */
  public CountDownCardBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView imgTATTimerIcon, @NonNull ConstraintLayout layoutTAT,
      @NonNull NormalCountDownView normalCountDownTATTimer, @NonNull MaterialTextView textTATTitle) {
    this.rootView = rootView;
    this.imgTATTimerIcon = imgTATTimerIcon;
    this.layoutTAT = layoutTAT;
    this.normalCountDownTATTimer = normalCountDownTATTimer;
    this.textTATTitle = textTATTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
