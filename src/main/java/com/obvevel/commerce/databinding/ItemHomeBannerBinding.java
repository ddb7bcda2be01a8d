/*
 * Holds the views of a home banner item rooted in a RecyclerView; with no bind or inflate here,
 * the caller builds it from views it already holds.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ItemHomeBannerBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  public ItemHomeBannerBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView secondList) {
    this.rootView = rootView;
    // firstList is the root itself, not a separate child.
    this.firstList = rootView;
    this.secondList = secondList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
