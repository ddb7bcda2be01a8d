/*
 * Holds a ConstraintLayout root with a MaterialButton, a RecyclerView and a ShimmerFrameLayout,
 * all passed in by the caller with no lookup. getRoot returns the root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

public final class ShimmerListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stored as given, so starting or stopping its shimmer is left to callers through this
   * reference.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  public ShimmerListBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
      @NonNull RecyclerView recyclerView, @NonNull ShimmerFrameLayout shimmer) {
    this.rootView = rootView;
    this.button = button;
    this.recyclerView = recyclerView;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
