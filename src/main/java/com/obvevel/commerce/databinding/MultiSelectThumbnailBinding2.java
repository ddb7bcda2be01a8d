/*
 * Holds typed, non-null references to the views of one ConstraintLayout-rooted layout, including a
 * multi-select thumbnail view, a toolbar, a list and a progress bar. Callers build it once with
 * every view already resolved and then read the public final fields directly. getRoot hands back
 * the root layout for attaching.
 */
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

public final class MultiSelectThumbnailBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SolvMultiSelectThumbnailView thumbnailView;

  /**
   * A ConstraintLayout Group, so changing its visibility applies to every view it references and
   * lets several views be shown or hidden together.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SolvRecyclerView recyclerView;

  @NonNull
  public final View separator;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  public MultiSelectThumbnailBinding2(@NonNull ConstraintLayout rootView,
      @NonNull SolvMultiSelectThumbnailView thumbnailView, @NonNull Group group,
      @NonNull AppCompatImageView imageView, @NonNull ProgressBar progressBar,
      @NonNull SolvRecyclerView recyclerView, @NonNull View separator,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView subtitleText) {
    this.rootView = rootView;
    this.thumbnailView = thumbnailView;
    this.group = group;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.separator = separator;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Returns the same ConstraintLayout given to the constructor, which lets generic ViewBinding
   * code attach this layout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
