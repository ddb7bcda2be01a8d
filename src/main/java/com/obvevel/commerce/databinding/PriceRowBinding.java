/*
 * Holds the views of one price row: three text views and an icon inside a ConstraintLayout. All
 * are set once by the constructor, with no lookup of their own, and getRoot returns that layout.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class PriceRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView firstText;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialTextView secondText;

  @NonNull
  public final MaterialTextView thirdText;

  /**
   * firstText, secondText and thirdText share a type, so their argument order alone decides which
   * view each field holds; a swap compiles silently.
   */
  public PriceRowBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView firstText,
      @NonNull AppCompatImageView icon, @NonNull MaterialTextView secondText,
      @NonNull MaterialTextView thirdText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.icon = icon;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
