/*
 * Holds typed references for a layout rooted at a NestedScrollView, with an action button, two
 * images, a NudgeView and a second NestedScrollView field. It only stores the constructor's
 * arguments.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.moengage.widgets.NudgeView;

public final class ScrollNudgeBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final AppCompatImageView topImage;

  @NonNull
  public final AppCompatImageView bottomImage;

  @NonNull
  public final NudgeView nudgeView;

  @NonNull
  public final NestedScrollView contentScroll;

  /**
   * Parameter names differ from the fields: arrowDown is stored in topImage, arrowUp in
   * bottomImage, and scrollView in contentScroll. Callers must go by position, not by name.
   */
  public ScrollNudgeBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton actionButton, @NonNull AppCompatImageView arrowDown,
      @NonNull AppCompatImageView arrowUp, @NonNull NudgeView nudgeView,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.topImage = arrowDown;
    this.bottomImage = arrowUp;
    this.nudgeView = nudgeView;
    this.contentScroll = scrollView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
