/*
 * Holds the views of a home category section: a view-all button, a category list and a shimmer
 * placeholder under a ConstraintLayout root. The caller passes every view to the constructor,
 * since no bind or inflate exists here.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

public final class ItemHomeCategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnViewAllCategories;

  @NonNull
  public final RecyclerView recyclerViewCategories;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  public ItemHomeCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnViewAllCategories, @NonNull RecyclerView recyclerViewCategories,
      @NonNull ShimmerFrameLayout shimmerFrameLayout) {
    this.rootView = rootView;
    this.btnViewAllCategories = btnViewAllCategories;
    this.recyclerViewCategories = recyclerViewCategories;
    this.shimmerFrameLayout = shimmerFrameLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
