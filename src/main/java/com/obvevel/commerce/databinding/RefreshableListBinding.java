/*
 * Ties together the views of a list screen under a ConstraintLayout root: a RecyclerView, a
 * SwipeRefreshLayout, a MaterialTextView and a nested ActionBarBinding3. The constructor only
 * stores the references, and getRoot returns the root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class RefreshableListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding: its own views are reached through this field, not through the fields of this
   * class.
   */
  @NonNull
  public final ActionBarBinding3 stateBinding;

  @NonNull
  public final MaterialTextView emptyText;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public RefreshableListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarBinding3 stateBinding, @NonNull MaterialTextView emptyText,
      @NonNull RecyclerView listView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.stateBinding = stateBinding;
    this.emptyText = emptyText;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
