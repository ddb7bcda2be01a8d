/*
 * Holds a search toolbar row of toolbar, autocomplete search input and nudge view inside a
 * constraint layout, with getRoot returning that layout.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.moengage.widgets.NudgeView;

public final class SearchToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NudgeView nudgeView;

  @NonNull
  public final MaterialAutoCompleteTextView searchInput;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The argument order (searchInput, nudgeView, toolbar) differs from the field order; each
   * argument has a distinct type, so a misordered call does not compile.
   */
  public SearchToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialAutoCompleteTextView searchInput, @NonNull NudgeView nudgeView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.nudgeView = nudgeView;
    this.searchInput = searchInput;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
