/*
 * Holds a ConstraintLayout row with a leading icon, a label and a trailing icon, storing each as
 * given; getRoot returns the root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ImageTextRowBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView leadingIcon;

  @NonNull
  public final MaterialTextView label;

  @NonNull
  public final AppCompatImageView trailingIcon;

  /**
   * The constructor takes trailingIcon before label, unlike the field order. Both icons share a
   * type, so callers must match positions exactly or the two icons are silently crossed.
   */
  public ImageTextRowBinding3(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView leadingIcon, @NonNull AppCompatImageView trailingIcon,
      @NonNull MaterialTextView label) {
    this.rootView = rootView;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.label = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
