/*
 * Pairs a ConstraintLayout root with a single image view. The constructor stores both, and getRoot
 * returns the root typed as View.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  public ImageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  /**
   * Because rootView is final, this returns the same non-null root for as long as the constructor
   * received one.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
