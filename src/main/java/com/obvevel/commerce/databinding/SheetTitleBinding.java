/*
 * Holds a ConstraintLayout root with a close image, a back image and a title text. Instances come
 * only from the constructor, since no bind or lookup is defined here.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class SheetTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final MaterialTextView texTitle;

  /**
   * closeButton and imgBack share a type, so passing them in swapped order compiles but binds each
   * view to the other field.
   */
  public SheetTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeButton, @NonNull AppCompatImageView imgBack,
      @NonNull MaterialTextView texTitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.imgBack = imgBack;
    this.texTitle = texTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
