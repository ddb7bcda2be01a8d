/*
 * Pairs a ConstraintLayout root with a Group and a SolvRecyclerView. These are set only through
 * the constructor, since no bind or inflate method exists here.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.obvevel.commerce.view.SolvRecyclerView;

public final class RecyclerGroupBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group group;

  @NonNull
  public final SolvRecyclerView recyclerView;

  /**
   * References are kept as given, and nothing checks that group and recyclerView belong to
   * rootView.
   */
  public RecyclerGroupBinding2(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull SolvRecyclerView recyclerView) {
    this.rootView = rootView;
    this.group = group;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
