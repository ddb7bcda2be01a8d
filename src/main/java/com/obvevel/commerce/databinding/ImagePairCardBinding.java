/*
 * Groups a constraint-layout card's two shapeable images and its label as final fields, returning
 * the card root from getRoot. The constructor stores its arguments without checks, so the caller
 * must find each view beforehand.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ImagePairCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imageFirst;

  @NonNull
  public final ShapeableImageView imageSecond;

  @NonNull
  public final MaterialTextView textLabel;

  /**
   * Both image parameters share a type, so passing them in swapped order compiles and binds
   * imageFirst to the wrong view.
   */
  public ImagePairCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imageFirst, @NonNull ShapeableImageView imageSecond,
      @NonNull MaterialTextView textLabel) {
    this.rootView = rootView;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
