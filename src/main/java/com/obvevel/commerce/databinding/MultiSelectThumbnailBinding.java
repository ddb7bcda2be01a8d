package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.view.SolvRecyclerView;
import com.obvevel.commerce.view.multiselectionthumbnail.SolvMultiSelectThumbnailView;

/**
 * Holds the views of one screen. group is a ConstraintLayout Group, so changing its visibility
 * changes every view it references, not a single view.
 */
public final class MultiSelectThumbnailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SolvMultiSelectThumbnailView thumbnailView;

  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SolvRecyclerView recyclerView;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Only stores the references. No argument is checked against null or against rootView, so
   * callers must pass views from the same inflated layout.
   */
  public MultiSelectThumbnailBinding(@NonNull ConstraintLayout rootView,
      @NonNull SolvMultiSelectThumbnailView thumbnailView, @NonNull Group group,
      @NonNull AppCompatImageView imageView, @NonNull ProgressBar progressBar,
      @NonNull SolvRecyclerView recyclerView, @NonNull View divider,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView subtitleText,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.thumbnailView = thumbnailView;
    this.group = group;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.divider = divider;
    this.toolbar = toolbar;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
