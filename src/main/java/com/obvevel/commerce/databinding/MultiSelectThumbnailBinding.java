/*
 * Holds typed references to nine children of a layout rooted in a ConstraintLayout. inflate builds
 * R.layout.multi_select_thumbnail without a parent and passes the result to bind. bind walks an
 * array of IDs in order, stops with a NullPointerException at the first missing one, and then
 * casts each found view by its array position into the constructor. The array index is the only
 * link between an ID and its field, so the ID list, the casts and the constructor parameters must
 * stay in the same order.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.view.SolvRecyclerView;
import com.obvevel.commerce.view.multiselectionthumbnail.SolvMultiSelectThumbnailView;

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

  @NonNull
  public static MultiSelectThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.multi_select_thumbnail, null, false));
  }

  @NonNull
  public static MultiSelectThumbnailBinding bind(@NonNull View rootView) {
    // Each ID's position must match the cast and constructor argument at the same index below;
    // reordering one without the others puts views in the wrong fields or throws
    // ClassCastException.
    int[] ids = {R.id.thumbnailView, R.id.group, R.id.imageView, R.id.progressBar,
        R.id.recyclerView, R.id.divider, R.id.toolbar, R.id.subtitleText, R.id.titleText};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // For example, if R.id.progressBar is absent, the loop stops at i = 3 and throws, and the
      // five IDs after it are never looked up.
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // views[5] is passed without a cast because the divider field is a plain View. The casts run
    // only after all nine views were found, so a view of the wrong class shows up here as
    // ClassCastException, not as a missing-view error.
    return new MultiSelectThumbnailBinding((ConstraintLayout) rootView,
        (SolvMultiSelectThumbnailView) views[0], (Group) views[1], (AppCompatImageView) views[2],
        (ProgressBar) views[3], (SolvRecyclerView) views[4], views[5], (MaterialToolbar) views[6],
        (MaterialTextView) views[7], (MaterialTextView) views[8]);
  }
}
