/*
 * Bundles seven views, among them a search field, a SwipeRefreshLayout and a RecyclerView, with
 * their ConstraintLayout root. The class has only a constructor and getRoot, so the caller finds
 * the views and passes them in.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textview.MaterialTextView;

public final class SearchListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialAutoCompleteTextView searchField;

  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView firstLabel;

  @NonNull
  public final MaterialTextView secondLabel;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Assigns each argument to its field unchanged. firstLabel and secondLabel share the
   * MaterialTextView type, so swapping them compiles but binds the wrong labels, and no null check
   * happens at runtime.
   */
  public SearchListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialAutoCompleteTextView searchField, @NonNull Group emptyGroup,
      @NonNull LinearLayout listContainer, @NonNull RecyclerView recyclerView,
      @NonNull MaterialTextView firstLabel, @NonNull MaterialTextView secondLabel,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.searchField = searchField;
    this.emptyGroup = emptyGroup;
    this.listContainer = listContainer;
    this.recyclerView = recyclerView;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
