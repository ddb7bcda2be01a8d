/*
 * Holds a ConstraintLayout root, a Group, a RecyclerView, a SwipeRefreshLayout and a nested
 * SearchToolbarBinding3, all passed in by the caller. The class performs no lookup, and getRoot
 * returns the root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class ListRefreshBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group group;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * This field holds a binding object rather than a View. Its views are reached through it, and
   * getRoot here returns only the outer ConstraintLayout.
   */
  @NonNull
  public final SearchToolbarBinding3 emptyState;

  public ListRefreshBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull SearchToolbarBinding3 emptyState) {
    this.rootView = rootView;
    this.group = group;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.emptyState = emptyState;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
