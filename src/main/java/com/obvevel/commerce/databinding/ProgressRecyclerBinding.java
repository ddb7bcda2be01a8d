/*
 * Describes a list screen whose ConstraintLayout root holds a progress bar, a RecyclerView and
 * three nested bindings for included layouts, named here as header, empty state and error state.
 * The constructor only stores these references. Nothing in this class shows, hides or fills any of
 * them.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ProgressRecyclerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HorizontalTextsBinding headerBinding;

  @NonNull
  public final NoResultBinding emptyStateBinding;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  /**
   * Held as a nested binding, so its inner views are reached through its own fields, not through
   * this class.
   */
  @NonNull
  public final ToolbarHeaderBinding errorStateBinding;

  public ProgressRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalTextsBinding headerBinding, @NonNull NoResultBinding emptyStateBinding,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView itemsRecyclerView,
      @NonNull ToolbarHeaderBinding errorStateBinding) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.emptyStateBinding = emptyStateBinding;
    this.progressBar = progressBar;
    this.itemsRecyclerView = itemsRecyclerView;
    this.errorStateBinding = errorStateBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
