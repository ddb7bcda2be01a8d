/*
 * Stores a FrameLayout root with an image and a label, both handed in by the caller, and returns
 * the root from getRoot.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ViewCircleColorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final MaterialTextView textLabel;

  /**
   * Takes textLabel before image, the reverse of the field order. Both are assigned by name, so
   * callers must follow this parameter order.
   */
  public ViewCircleColorBinding(@NonNull FrameLayout rootView, @NonNull MaterialTextView textLabel,
      @NonNull ShapeableImageView image) {
    this.rootView = rootView;
    this.image = image;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
