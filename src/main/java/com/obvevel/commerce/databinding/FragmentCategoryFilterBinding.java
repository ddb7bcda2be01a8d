/*
 * Holds a RecyclerView, an ExpandableListView and an empty-state text under one ConstraintLayout
 * root. The constructor only stores the references it is given, so finding the views is left to
 * the caller. getRoot returns the root passed in.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class FragmentCategoryFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView emptyText;

  @NonNull
  public final ExpandableListView expandableList;

  /**
   * Parameter order is recyclerView, emptyText, expandableList; all three fields are final once
   * set.
   */
  public FragmentCategoryFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull MaterialTextView emptyText,
      @NonNull ExpandableListView expandableList) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.expandableList = expandableList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
