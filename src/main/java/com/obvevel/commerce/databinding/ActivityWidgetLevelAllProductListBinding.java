/*
 * Binds a product list screen made of a default header, a selection header, a toolbar, a filter
 * and sort bar, a multi-select thumbnail strip, the list, an empty-state text, a progress bar and
 * a bottom selection bar. bind walks twelve ids in a fixed order and binds the two included
 * layouts through their own bind methods. It builds the binding only if every lookup succeeds.
 * inflate is a one-line wrapper over bind, and getRoot returns the ConstraintLayout type directly.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.view.FilterAndSortingFeature;
import com.obvevel.commerce.view.multiselectionthumbnail.SolvMultiSelectThumbnailView;

public final class ActivityWidgetLevelAllProductListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout defaultHeader;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView pinCodeText;

  @NonNull
  public final WidgetSelectionHeaderBinding selectionHeader;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final FilterAndSortingFeature filterSortBar;

  @NonNull
  public final SolvMultiSelectThumbnailView thumbnailView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView emptyText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WidgetSelectionBarBinding selectionBar;

  /**
   * Thirteen arguments in field order. titleText, pinCodeText and emptyText are all
   * MaterialTextView, and titleText and pinCodeText sit side by side, so swapping them would still
   * compile.
   */
  public ActivityWidgetLevelAllProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout defaultHeader,
      @NonNull AppCompatImageView backButton,
      @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView pinCodeText,
      @NonNull WidgetSelectionHeaderBinding selectionHeader,
      @NonNull MaterialToolbar toolbar,
      @NonNull FilterAndSortingFeature filterSortBar,
      @NonNull SolvMultiSelectThumbnailView thumbnailView,
      @NonNull RecyclerView recyclerView,
      @NonNull MaterialTextView emptyText,
      @NonNull ProgressBar progressBar,
      @NonNull WidgetSelectionBarBinding selectionBar) {
    this.rootView = rootView;
    this.defaultHeader = defaultHeader;
    this.backButton = backButton;
    this.titleText = titleText;
    this.pinCodeText = pinCodeText;
    this.selectionHeader = selectionHeader;
    this.toolbar = toolbar;
    this.filterSortBar = filterSortBar;
    this.thumbnailView = thumbnailView;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.progressBar = progressBar;
    this.selectionBar = selectionBar;
  }

  /**
   * A covariant return narrows View to ConstraintLayout, which the interface allows, so callers
   * can use binding.getRoot() as a ConstraintLayout without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWidgetLevelAllProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated with a null parent and is not attached, so the caller must attach
    // getRoot(), for example as an activity's content view.
    return bind(inflater.inflate(R.layout.activity_widget_level_all_product_list, null, false));
  }

  @NonNull
  public static ActivityWidgetLevelAllProductListBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup; a break jumps past the return to the throw, which names the
    // view held in id.
    missingId: {
      id = R.id.defaultHeader;
      LinearLayout defaultHeader = ViewBindings.findChildViewById(rootView, id);
      if (defaultHeader == null) {
        break missingId;
      }

      id = R.id.backButton;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.pinCodeText;
      MaterialTextView pinCodeText = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeText == null) {
        break missingId;
      }

      id = R.id.selectionHeader;
      // The include is found by its include id as a plain View and reaches
      // WidgetSelectionHeaderBinding.bind only after the null check.
      View selectionHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (selectionHeaderView == null) {
        break missingId;
      }
      WidgetSelectionHeaderBinding selectionHeader = WidgetSelectionHeaderBinding.bind(selectionHeaderView);

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.filterSortBar;
      FilterAndSortingFeature filterSortBar = ViewBindings.findChildViewById(rootView, id);
      if (filterSortBar == null) {
        break missingId;
      }

      id = R.id.thumbnailView;
      // filterSortBar and thumbnailView are app-defined view classes. A view with either id that
      // has another class throws ClassCastException at its assignment, not the missing-view error.
      SolvMultiSelectThumbnailView thumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.emptyText;
      MaterialTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.selectionBar;
      View selectionBarView = ViewBindings.findChildViewById(rootView, id);
      if (selectionBarView == null) {
        break missingId;
      }
      // selectionBar is the last lookup, so its absence is reported only when every earlier view
      // was found.
      WidgetSelectionBarBinding selectionBar = WidgetSelectionBarBinding.bind(selectionBarView);

      // The cast assumes a ConstraintLayout root, and the arguments follow the constructor order
      // exactly.
      return new ActivityWidgetLevelAllProductListBinding((ConstraintLayout) rootView, defaultHeader, backButton, titleText, pinCodeText, selectionHeader, toolbar, filterSortBar, thumbnailView, recyclerView, emptyText, progressBar, selectionBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
