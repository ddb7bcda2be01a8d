/*
 * Holds the views of a collection list screen under one ConstraintLayout root, with a cart badge
 * block and an empty-state block kept as nested bindings. There is no inflate or bind, so the
 * constructor is the only way in and the caller must find every view itself.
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

/**
 * ProductCollectionFragment looks the views up itself and hands them to the constructor in layout
 * order (cartIcon, collectionList, imgBackBtn, imgSearch, noResultLayout, progressBar,
 * swipeRefreshCollection, textCollectionCount, textCollectionName); the fields carry the names
 * the fragment reads.
 */
public final class FragmentTopicalCollectionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, because the constructor assigns the one root argument to
   * both fields.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CartBadgeBinding toolbarView;

  @NonNull
  public final RecyclerView listRecyclerView;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView addIcon;

  /**
   * Kept as the nested binding object, so its inner views are reached through statusView rather
   * than through rootView.
   */
  @NonNull
  public final NoResultBinding statusView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * backIcon and addIcon are both AppCompatImageView, and subtitleText and titleText are both
   * MaterialTextView, so swapping either pair still compiles and binds the wrong view. No argument
   * is checked for null.
   */
  public FragmentTopicalCollectionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CartBadgeBinding toolbarView, @NonNull RecyclerView listRecyclerView,
      @NonNull AppCompatImageView backIcon, @NonNull AppCompatImageView addIcon,
      @NonNull NoResultBinding statusView, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull MaterialTextView subtitleText,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.rootLayout = rootView;
    this.toolbarView = toolbarView;
    this.listRecyclerView = listRecyclerView;
    this.backIcon = backIcon;
    this.addIcon = addIcon;
    this.statusView = statusView;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
