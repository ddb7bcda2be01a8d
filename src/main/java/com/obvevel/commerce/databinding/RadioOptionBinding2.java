package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * Holds the views of one radio option row. Every field is set once by the constructor and is never
 * reassigned.
 */
public final class RadioOptionBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialRadioButton radioFirst;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final MaterialRadioButton radioSecond;

  public RadioOptionBinding2(@NonNull ConstraintLayout rootLayout,
      @NonNull MaterialRadioButton radioFirst, @NonNull AppCompatImageView iconImage,
      @NonNull MaterialRadioButton radioSecond) {
    this.rootLayout = rootLayout;
    this.radioFirst = radioFirst;
    this.iconImage = iconImage;
    this.radioSecond = radioSecond;
  }

  /**
   * Returns the ConstraintLayout root, so the row is attached or measured as one unit through this
   * view.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

}
