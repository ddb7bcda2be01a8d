/*
 * Holds a ConstraintLayout root, an icon and seven MaterialTextViews, stored as given with no
 * lookup or check. getRoot returns the root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ItemDetailBinding implements ViewBinding {
  /**
   * The root field is named rootLayout here rather than rootView, so code written against the
   * other bindings must use this name.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialTextView textOne;

  @NonNull
  public final MaterialTextView textTwo;

  @NonNull
  public final MaterialTextView textThree;

  @NonNull
  public final MaterialTextView textFour;

  @NonNull
  public final MaterialTextView textFive;

  @NonNull
  public final MaterialTextView textSix;

  @NonNull
  public final MaterialTextView textSeven;

  /**
   * The seven text arguments are told apart only by position. A transposed pair compiles and puts
   * a reference in the wrong field.
   */
  public ItemDetailBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView icon,
      @NonNull MaterialTextView textOne, @NonNull MaterialTextView textTwo,
      @NonNull MaterialTextView textThree, @NonNull MaterialTextView textFour,
      @NonNull MaterialTextView textFive, @NonNull MaterialTextView textSix,
      @NonNull MaterialTextView textSeven) {
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
