package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Final references to a toolbar, a list and an add button under a ConstraintLayout root, set once
 * by the constructor.
 */
public final class ListActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAddItem;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final MaterialToolbar toolBar;

  /**
   * Only stores its arguments. It does no lookup or null check, so the caller must pass real
   * views.
   */
  public ListActivityBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnAddItem,
      @NonNull RecyclerView recyclerList, @NonNull MaterialToolbar toolBar) {
    this.rootView = rootView;
    this.btnAddItem = btnAddItem;
    this.recyclerList = recyclerList;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
