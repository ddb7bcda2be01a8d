/*
 * Gathers a pull-to-refresh list screen: a SwipeRefreshLayout, a RecyclerView, a progress bar,
 * back and add icons, title texts and two nested bindings for a status view and a toolbar. All are
 * final and set only by the constructor. There is no lookup method, and getRoot returns the
 * constraint-layout root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class RefreshListBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView addIcon;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final RecyclerView listRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * SwipeRefreshLayout reports pulls through its refresh listener and keeps its spinner showing
   * until setRefreshing(false) is called.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final NoResultBinding statusView;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final CartBadgeBinding toolbarView;

  /**
   * The nested bindings and the list come before the icons here, unlike the field order, so
   * arguments must follow this signature.
   */
  public RefreshListBinding3(@NonNull ConstraintLayout rootView,
      @NonNull NoResultBinding statusView, @NonNull RecyclerView listRecyclerView,
      @NonNull AppCompatImageView addIcon, @NonNull AppCompatImageView backIcon,
      @NonNull CartBadgeBinding toolbarView, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull MaterialTextView subtitleText,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.addIcon = addIcon;
    this.backIcon = backIcon;
    this.listRecyclerView = listRecyclerView;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.statusView = statusView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
