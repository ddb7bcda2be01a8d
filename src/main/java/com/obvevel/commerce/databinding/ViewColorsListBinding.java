/*
 * Holds a ConstraintLayout root, a ChipGroup and a label text view as final fields, filled by the
 * constructor in field order, with the root returned by getRoot.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;

public final class ViewColorsListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final MaterialTextView label;

  /**
   * Each argument has a distinct type, so a misordered call fails to compile.
   */
  public ViewColorsListBinding(@NonNull ConstraintLayout rootView, @NonNull ChipGroup chipGroup,
      @NonNull MaterialTextView label) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.label = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
