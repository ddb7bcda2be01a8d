/*
 * Holds a ConstraintLayout root, a chip group and a title text, all supplied by the caller. There
 * is no bind or inflate, so no lookup or presence check happens here.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;

public final class ChipFilterBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final MaterialTextView titleText;

  public ChipFilterBinding2(@NonNull ConstraintLayout rootView, @NonNull ChipGroup chipGroup,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.titleText = titleText;
  }

  /**
   * Returns the root passed to the constructor, unchanged.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
