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
 * The root is the MaterialCardView itself. container is an inner ConstraintLayout, not the root,
 * so getRoot never returns it.
 */
public final class CountDownCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final NormalCountDownView countDownView;

  @NonNull
  public final MaterialTextView timerText;

  /**
   * Takes views that were already found; nothing here checks that they belong to rootView.
   */
  public CountDownCardBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView iconView, @NonNull ConstraintLayout container,
      @NonNull NormalCountDownView countDownView, @NonNull MaterialTextView timerText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.container = container;
    this.countDownView = countDownView;
    this.timerText = timerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
