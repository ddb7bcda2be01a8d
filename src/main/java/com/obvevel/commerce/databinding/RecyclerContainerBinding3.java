/*
 * Pairs a ConstraintLayout root with the SolvRecyclerView inside it so callers reach the list
 * through a field. With no bind or inflate method, both views come from whoever calls the
 * constructor, and getRoot returns the layout.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvevel.commerce.view.SolvRecyclerView;

public final class RecyclerContainerBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SolvRecyclerView recyclerView;

  public RecyclerContainerBinding3(@NonNull ConstraintLayout rootView,
      @NonNull SolvRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
