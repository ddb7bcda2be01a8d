/*
 * Holds a ConstraintLayout root and four MaterialTextView children. Each is assigned once in the
 * constructor and read through public final fields, and getRoot returns the root as a View.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class QuadTextLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView labelText;

  @NonNull
  public final MaterialTextView valueText;

  @NonNull
  public final MaterialTextView dateText;

  @NonNull
  public final MaterialTextView statusText;

  /**
   * All four text arguments share one type, so their order matters. Swapping two of them still
   * compiles but puts each reference in the other's field.
   */
  public QuadTextLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView labelText, @NonNull MaterialTextView valueText,
      @NonNull MaterialTextView dateText, @NonNull MaterialTextView statusText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.valueText = valueText;
    this.dateText = dateText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
