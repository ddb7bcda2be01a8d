/*
 * Holds three radio buttons and a close icon under a ConstraintLayout root, all set once by the
 * constructor, which does no lookups of its own.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

public final class RadioOptionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialRadioButton aZ;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final MaterialRadioButton orderCount;

  @NonNull
  public final MaterialRadioButton recentlyUpdate;

  public RadioOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialRadioButton aZ, @NonNull AppCompatImageView close,
      @NonNull MaterialRadioButton orderCount, @NonNull MaterialRadioButton recentlyUpdate) {
    this.rootView = rootView;
    this.aZ = aZ;
    this.close = close;
    this.orderCount = orderCount;
    this.recentlyUpdate = recentlyUpdate;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
