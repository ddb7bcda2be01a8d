/*
 * Bundles an image, a button and a check box under a ConstraintLayout root; an instance is built
 * only by passing all four views to the constructor, and getRoot returns the layout for attaching
 * to a parent.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class ImageActionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialCheckBox checkBox;

  /**
   * Each argument has a distinct type, so the compiler rejects a misordered call here.
   */
  public ImageActionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull MaterialButton button, @NonNull MaterialCheckBox checkBox) {
    this.rootView = rootView;
    this.image = image;
    this.button = button;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
