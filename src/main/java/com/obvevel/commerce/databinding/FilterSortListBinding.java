/*
 * Holds a ConstraintLayout root together with a thumbnail view, a FilterAndSortingFeature view, a
 * ProgressBar, a RecyclerView and four nested bindings of other layouts. The constructor only
 * stores its arguments, so callers must create the nested bindings first and pass them in. getRoot
 * returns the stored root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obvevel.commerce.view.FilterAndSortingFeature;
import com.obvevel.commerce.view.multiselectionthumbnail.SolvMultiSelectThumbnailView;

public final class FilterSortListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SolvMultiSelectThumbnailView thumbnailView;

  /**
   * The nested binding fields carry their own views. Nothing here checks that those views sit
   * inside rootView; that depends on what the caller passes.
   */
  @NonNull
  public final DeliveryToolbarBinding bottomBar;

  @NonNull
  public final FilterAndSortingFeature filterFeature;

  @NonNull
  public final ShareButtonBinding progressOverlay;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SelectProductActionBarBinding emptyState;

  @NonNull
  public final EmptySearchBinding searchBar;

  /**
   * Each argument is stored unchanged with no lookup or cast, so type mismatches can only come
   * from the caller and are caught at compile time by the parameter types.
   */
  public FilterSortListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SolvMultiSelectThumbnailView thumbnailView,
      @NonNull DeliveryToolbarBinding bottomBar,
      @NonNull FilterAndSortingFeature filterFeature,
      @NonNull ShareButtonBinding progressOverlay, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull SelectProductActionBarBinding emptyState,
      @NonNull EmptySearchBinding searchBar) {
    this.rootView = rootView;
    this.thumbnailView = thumbnailView;
    this.bottomBar = bottomBar;
    this.filterFeature = filterFeature;
    this.progressOverlay = progressOverlay;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.emptyState = emptyState;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
