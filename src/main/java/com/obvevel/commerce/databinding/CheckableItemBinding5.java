/*
 * Holds fixed references to the views of a checkable row layout, set once by the constructor and
 * exposed as public final fields. getRoot returns the ConstraintLayout that contains them. The
 * class performs no view lookup itself, so the caller must pass every view already resolved and
 * non-null.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

public final class CheckableItemBinding5 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final AppCompatImageView iconEnd;

  @NonNull
  public final AppCompatImageView iconStart;

  @NonNull
  public final MaterialTextView text1;

  @NonNull
  public final MaterialTextView text2;

  @NonNull
  public final MaterialTextView text3;

  @NonNull
  public final MaterialTextView text4;

  /**
   * Parameter order differs from field order (both icons come before the checkbox), so callers
   * must match arguments by position against this signature, not against the field list.
   */
  public CheckableItemBinding5(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconEnd, @NonNull AppCompatImageView iconStart,
      @NonNull MaterialCheckBox checkBox, @NonNull MaterialTextView text1,
      @NonNull MaterialTextView text2, @NonNull MaterialTextView text3,
      @NonNull MaterialTextView text4) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.iconEnd = iconEnd;
    this.iconStart = iconStart;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the container the row's views sit in, which is the view to add to a parent or list.
    return rootView;
  }
}
