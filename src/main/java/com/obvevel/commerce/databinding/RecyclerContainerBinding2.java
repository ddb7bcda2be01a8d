package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerContainerBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerTemplate;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * containerTemplate and rootView are both ConstraintLayouts, so the compiler cannot catch them
   * passed in the wrong order. rootView is what getRoot returns.
   */
  public RecyclerContainerBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerTemplate, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.containerTemplate = containerTemplate;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
