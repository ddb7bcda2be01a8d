/*
 * Holds a row of two images and two texts whose root is a plain View, separate from the
 * constraint-layout container field; getRoot returns that root, not the container.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ImageTextRowBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView imageLeft;

  @NonNull
  public final AppCompatImageView imageRight;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * The parameter order (imageLeft, container, titleText, imageRight, subtitleText) differs from
   * the field order, and the paired images and paired texts share types, so a swapped argument
   * compiles without error.
   */
  public ImageTextRowBinding(@NonNull View rootView, @NonNull AppCompatImageView imageLeft,
      @NonNull ConstraintLayout container, @NonNull MaterialTextView titleText,
      @NonNull AppCompatImageView imageRight, @NonNull MaterialTextView subtitleText) {
    this.rootView = rootView;
    this.imageLeft = imageLeft;
    this.container = container;
    this.titleText = titleText;
    this.imageRight = imageRight;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
