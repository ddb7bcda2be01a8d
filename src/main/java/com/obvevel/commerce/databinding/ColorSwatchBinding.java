package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvevel.commerce.view.ColorRectangleView;

/**
 * Holds three views under a ConstraintLayout root. There is no bind method here, so nothing checks
 * the views before the constructor keeps them.
 */
public final class ColorSwatchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ColorRectangleView colorRectangle;

  /**
   * textLabel is typed as a plain TextView, while textValue is an AppCompatTextView.
   */
  @NonNull
  public final TextView textLabel;

  @NonNull
  public final AppCompatTextView textValue;

  public ColorSwatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorRectangleView colorRectangle, @NonNull TextView textLabel,
      @NonNull AppCompatTextView textValue) {
    this.rootView = rootView;
    this.colorRectangle = colorRectangle;
    this.textLabel = textLabel;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
