/*
 * Holds a RelativeLayout root together with a nested ImageGridBinding, and getRoot returns that
 * RelativeLayout.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class PdpCoachBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * bottomDialog is a nested binding, so the views of its included layout are reached through it
   * rather than through this class.
   */
  @NonNull
  public final ImageGridBinding bottomDialog;

  public PdpCoachBinding(@NonNull RelativeLayout rootView, @NonNull ImageGridBinding bottomDialog,
      @NonNull AppCompatImageView pdpCoachOverlay2) {
    this.rootView = rootView;
    this.bottomDialog = bottomDialog;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
