/*
 * Stores a ConstraintLayout root, a left and a right image view and a text label as final fields,
 * each set once by the constructor.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ImageTextBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final MaterialTextView label;

  @NonNull
  public final AppCompatImageView rightIcon;

  /**
   * The constructor takes rightIcon before label, unlike the field order. leftIcon and rightIcon
   * share a type, so swapping them compiles and mirrors the icons.
   */
  public ImageTextBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView leftIcon, @NonNull AppCompatImageView rightIcon,
      @NonNull MaterialTextView label) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.label = label;
    this.rightIcon = rightIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
