/*
 * Collects a scrollable screen's views: several RecyclerViews, a progress bar, title and action
 * texts, and five included sub-layouts, each held as its own binding. The constructor only stores
 * the references, and getRoot returns the outer ConstraintLayout. Views nested inside the includes
 * are reached through those sub-bindings, for example through headerInclude's own fields.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ScrollContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView actionText;

  /**
   * Each sub-binding wraps an included layout, so that layout's children are fields of the
   * sub-binding, not of this class.
   */
  @NonNull
  public final DeliveryToolbarBinding emptyInclude;

  @NonNull
  public final ShareButtonBinding headerInclude;

  @NonNull
  public final ImagePairTextBinding imageLayout;

  @NonNull
  public final IncludedContentBinding progressInclude;

  /**
   * A plain ProgressBar, distinct from the progressInclude sub-layout; the two are separate views.
   */
  @NonNull
  public final ProgressBar progressLayout;

  @NonNull
  public final RecyclerView recyclerOne;

  @NonNull
  public final RecyclerView recyclerTwo;

  @NonNull
  public final RecyclerView recyclerTwo2;

  @NonNull
  public final RecyclerView recyclerTwo3;

  /**
   * A NestedScrollView may host only one direct child, so the scrolling content must sit inside a
   * single container beneath it.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ProductImageTextBinding selectProductLayout;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Parameter order does not follow field order; callers passing positional arguments must follow
   * this list.
   */
  public ScrollContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull DeliveryToolbarBinding emptyInclude, @NonNull NestedScrollView scrollView,
      @NonNull ProgressBar progressLayout, @NonNull RecyclerView recyclerOne,
      @NonNull RecyclerView recyclerTwo, @NonNull RecyclerView recyclerTwo2,
      @NonNull RecyclerView recyclerTwo3, @NonNull ShareButtonBinding headerInclude,
      @NonNull ImagePairTextBinding imageLayout, @NonNull IncludedContentBinding progressInclude,
      @NonNull TextView actionText, @NonNull AppCompatTextView titleText,
      @NonNull ProductImageTextBinding selectProductLayout) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.emptyInclude = emptyInclude;
    this.headerInclude = headerInclude;
    this.imageLayout = imageLayout;
    this.progressInclude = progressInclude;
    this.progressLayout = progressLayout;
    this.recyclerOne = recyclerOne;
    this.recyclerTwo = recyclerTwo;
    this.recyclerTwo2 = recyclerTwo2;
    this.recyclerTwo3 = recyclerTwo3;
    this.scrollView = scrollView;
    this.selectProductLayout = selectProductLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
