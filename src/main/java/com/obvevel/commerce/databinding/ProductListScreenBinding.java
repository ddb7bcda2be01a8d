/*
 * Binds a product list screen with a ConstraintLayout root. The screen has a collapsing app bar
 * with a header image, a swipe-to-refresh list, filter and sort controls, text views, and four
 * included layouts exposed as their own bindings. inflate builds the view tree and hands its root
 * to bind. bind looks up fifteen children in a fixed order and throws naming the first one
 * missing; only when all are present does it construct the binding, wrapping the four included
 * roots with their own bind methods.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.view.FilterAndSortingFeature;
import com.obvevel.commerce.view.multiselectionthumbnail.SolvMultiSelectThumbnailView;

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

  /**
   * An included layout, held as its own binding rather than as a raw View, so its inner views are
   * reached through this object. The same holds for emptyState, sortBar and loadingState.
   */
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

  /**
   * Inflates product_list_screen and binds it in one step. The returned binding's getRoot is
   * always the inflated layout, whether or not it was attached to parent.
   */
  @NonNull
  public static ProductListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply layout parameters without attaching. If true
    // were passed, LayoutInflater would return parent instead of the layout's own root, and bind
    // would then search the wrong tree.
    View root = inflater.inflate(R.layout.product_list_screen, parent, false);
    if (attachToParent) {
      // Attachment is done by hand after inflation, so root remains the inflated layout either
      // way.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps an already inflated product_list_screen tree. The checks run from appBar through
   * emptyText. The first null result breaks out with id still set to that view's ID, so the
   * exception names the first missing view even if several are absent.
   */
  @NonNull
  public static ProductListScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      id = R.id.thumbnailView;
      SolvMultiSelectThumbnailView thumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailView == null) {
        break missingId;
      }
      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }
      id = R.id.headerImage;
      AppCompatImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }
      id = R.id.filterHeader;
      // Looked up as a plain View because it is the root of an included layout. It is converted to
      // SummaryRowBinding only at construction time, after every check below has passed.
      View filterHeader = ViewBindings.findChildViewById(rootView, id);
      if (filterHeader == null) {
        break missingId;
      }
      id = R.id.emptyState;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      id = R.id.filterFeature;
      FilterAndSortingFeature filterFeature = ViewBindings.findChildViewById(rootView, id);
      if (filterFeature == null) {
        break missingId;
      }
      id = R.id.sortBar;
      View sortBar = ViewBindings.findChildViewById(rootView, id);
      if (sortBar == null) {
        break missingId;
      }
      id = R.id.productList;
      RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }
      id = R.id.loadingState;
      View loadingState = ViewBindings.findChildViewById(rootView, id);
      if (loadingState == null) {
        break missingId;
      }
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }
      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.countText;
      MaterialTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }
      id = R.id.emptyText;
      MaterialTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }
      // The four included roots are bound here, in argument order: filterHeader, emptyState,
      // sortBar, then loadingState. None of their bind calls run unless all fifteen lookups above
      // succeeded. The root is cast to ConstraintLayout last.
      return new ProductListScreenBinding((ConstraintLayout) rootView, appBar, thumbnailView,
          collapsingToolbar, headerImage, SummaryRowBinding.bind(filterHeader),
          EmptySearchBinding.bind(emptyState), filterFeature, ShareButtonBinding.bind(sortBar),
          productList, SelectProductActionBarBinding.bind(loadingState), swipeRefresh, titleText,
          countText, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only reachable through a break, so id always names a view that was looked up and not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
