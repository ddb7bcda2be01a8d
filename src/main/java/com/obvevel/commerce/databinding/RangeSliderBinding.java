/*
 * Holds a ConstraintLayout root, a RangeSlider and two text labels as final fields for code that
 * already has the views in hand; getRoot returns the root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.RangeSlider;
import com.google.android.material.textview.MaterialTextView;

public final class RangeSliderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView labelLeft;

  @NonNull
  public final MaterialTextView labelRight;

  @NonNull
  public final RangeSlider slider;

  /**
   * labelLeft and labelRight share a type, so passing them in the wrong order compiles without
   * error and simply swaps the fields.
   */
  public RangeSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView labelLeft, @NonNull MaterialTextView labelRight,
      @NonNull RangeSlider slider) {
    this.rootView = rootView;
    this.labelLeft = labelLeft;
    this.labelRight = labelRight;
    this.slider = slider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
