/*
 * Holds a price range section: a ChipGroup and a title text under a ConstraintLayout root. It is
 * built only through the constructor, since no inflate or bind is defined.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;

public final class PriceRangeLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final AppCompatTextView titleText;

  public PriceRangeLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ChipGroup chipGroup,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    // rootLayout has no parameter of its own; it is set to the root, so both fields name one view.
    this.rootLayout = rootView;
    this.chipGroup = chipGroup;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
