package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.view.FilterAndSortingFeature;
import com.obvevel.commerce.view.multiselectionthumbnail.SolvMultiSelectThumbnailView;

/**
 * Views of a product list screen with a collapsing app bar. filterHeader, emptyState, sortBar and
 * loadingState are nested bindings, so their inner views are reached through those objects, not
 * from rootView.
 */
public final class ProductListScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final SolvMultiSelectThumbnailView thumbnailView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppCompatImageView headerImage;

  @NonNull
  public final SummaryRowBinding filterHeader;

  @NonNull
  public final EmptySearchBinding emptyState;

  @NonNull
  public final FilterAndSortingFeature filterFeature;

  @NonNull
  public final ShareButtonBinding sortBar;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final SelectProductActionBarBinding loadingState;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView countText;

  @NonNull
  public final MaterialTextView emptyText;

  public ProductListScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull SolvMultiSelectThumbnailView thumbnailView,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull AppCompatImageView headerImage, @NonNull SummaryRowBinding filterHeader,
      @NonNull EmptySearchBinding emptyState, @NonNull FilterAndSortingFeature filterFeature,
      @NonNull ShareButtonBinding sortBar, @NonNull RecyclerView productList,
      @NonNull SelectProductActionBarBinding loadingState,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView countText, @NonNull MaterialTextView emptyText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.thumbnailView = thumbnailView;
    this.collapsingToolbar = collapsingToolbar;
    this.headerImage = headerImage;
    this.filterHeader = filterHeader;
    this.emptyState = emptyState;
    this.filterFeature = filterFeature;
    this.sortBar = sortBar;
    this.productList = productList;
    this.loadingState = loadingState;
    this.swipeRefresh = swipeRefresh;
    this.titleText = titleText;
    this.countText = countText;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
