/*
 * Bundles a ConstraintLayout root with a color rectangle and two text views for a swatch layout.
 * Only the constructor fills the fields, so callers must pass views they have already found, and
 * nothing here checks them.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvevel.commerce.view.ColorRectangleView;

public final class ColorSwatchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ColorRectangleView colorView;

  /**
   * descriptionText is typed as a plain TextView, while sizesText is an AppCompatTextView.
   */
  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final AppCompatTextView sizesText;

  public ColorSwatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorRectangleView colorView, @NonNull TextView descriptionText,
      @NonNull AppCompatTextView sizesText) {
    this.rootView = rootView;
    this.colorView = colorView;
    this.descriptionText = descriptionText;
    this.sizesText = sizesText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same ConstraintLayout held in rootView, typed as a plain View as the ViewBinding
    // interface requires.
    return rootView;
  }
}
