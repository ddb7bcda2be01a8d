/*
 * Holds references for a layout with a header text, a check box, a count text, an inner
 * ConstraintLayout and another text view. It has no lookup of its own, so a caller builds it from
 * views it already holds, through either of its two constructors.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutTitleTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView headerView;

  @NonNull
  public final MaterialCheckBox optionCheckBox;

  @NonNull
  public final MaterialTextView countText;

  /**
   * rootLayout can be the very same object as rootView, as the two-argument constructor shows, so
   * code must not assume the two differ.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialTextView textView;

  /** The brand filter's header row: a title only, so the other fields hold the same views. */
  public LayoutTitleTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView headerView) {
    // Delegating this way makes countText and textView the same object as headerView, and
    // rootLayout the same as rootView, so text set through any of the three appears in the one
    // header view.
    this(rootView, headerView, null, headerView, rootView, headerView);
  }

  public LayoutTitleTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView headerView, @NonNull MaterialCheckBox optionCheckBox,
      @NonNull MaterialTextView countText, @NonNull ConstraintLayout rootLayout,
      @NonNull MaterialTextView textView) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.optionCheckBox = optionCheckBox;
    this.countText = countText;
    this.rootLayout = rootLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
