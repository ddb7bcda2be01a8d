/*
 * Groups a ConstraintLayout root with an SvButton call-to-action, a shimmer progress bar and a
 * shimmer list. The caller passes all four views, already found, to the constructor, and getRoot
 * returns the root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obvevel.ui.components.button.SvButton;

public final class SvButtonListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SvButton cta;

  @NonNull
  public final ProgressBar shimmerProgressBar;

  @NonNull
  public final RecyclerView shimmerRecyclerView;

  /**
   * Arguments are stored unchanged; this class has no bind or inflate to look them up.
   */
  public SvButtonListBinding(@NonNull ConstraintLayout rootView, @NonNull SvButton cta,
      @NonNull ProgressBar shimmerProgressBar, @NonNull RecyclerView shimmerRecyclerView) {
    this.rootView = rootView;
    this.cta = cta;
    this.shimmerProgressBar = shimmerProgressBar;
    this.shimmerRecyclerView = shimmerRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
