/*
 * Holds a selectable product row of image, title and radio button inside a constraint layout, with
 * getRoot returning that layout and all views supplied by the caller.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ProductRadioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final AppCompatRadioButton radioButton;

  @NonNull
  public final MaterialTextView title;

  /**
   * Parameters arrive as image, title, radioButton, which differs from the field order (image,
   * radioButton, title); since each has a distinct type, a misordered call fails to compile.
   */
  public ProductRadioBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView image,
      @NonNull MaterialTextView title, @NonNull AppCompatRadioButton radioButton) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
