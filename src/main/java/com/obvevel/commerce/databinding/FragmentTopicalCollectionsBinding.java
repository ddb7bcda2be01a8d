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

public final class FragmentTopicalCollectionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CartBadgeBinding binding1;

  @NonNull
  public final RecyclerView collectionList;

  @NonNull
  public final AppCompatImageView imgBackBtn;

  @NonNull
  public final AppCompatImageView imgSearch;

  @NonNull
  public final NoResultBinding binding2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshCollection;

  @NonNull
  public final MaterialTextView textCollectionCount;

  @NonNull
  public final MaterialTextView textCollectionName;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final AddressItemBinding toolbarView;

  @NonNull
  public final AppCompatImageView addIcon;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View initViews;

  @NonNull
  public final RecyclerView listRecyclerView;

  @NonNull
  public final ContainerBinding2 statusView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public FragmentTopicalCollectionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CartBadgeBinding binding1, @NonNull RecyclerView collectionList,
      @NonNull AppCompatImageView imgBackBtn, @NonNull AppCompatImageView imgSearch,
      @NonNull NoResultBinding binding2, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout swipeRefreshCollection,
      @NonNull MaterialTextView textCollectionCount, @NonNull MaterialTextView textCollectionName,
      @NonNull MaterialTextView titleText, @NonNull AddressItemBinding toolbarView,
      @NonNull AppCompatImageView addIcon, @NonNull AppCompatImageView backIcon,
      @NonNull MaterialTextView subtitleText, @NonNull ConstraintLayout rootLayout,
      @NonNull View initViews, @NonNull RecyclerView listRecyclerView,
      @NonNull ContainerBinding2 statusView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.binding1 = binding1;
    this.collectionList = collectionList;
    this.imgBackBtn = imgBackBtn;
    this.imgSearch = imgSearch;
    this.binding2 = binding2;
    this.progressBar = progressBar;
    this.swipeRefreshCollection = swipeRefreshCollection;
    this.textCollectionCount = textCollectionCount;
    this.textCollectionName = textCollectionName;
    this.titleText = titleText;
    this.toolbarView = toolbarView;
    this.addIcon = addIcon;
    this.backIcon = backIcon;
    this.subtitleText = subtitleText;
    this.rootLayout = rootLayout;
    this.initViews = initViews;
    this.listRecyclerView = listRecyclerView;
    this.statusView = statusView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
