/*
 * Holds the views of a featured-brands section: a title, subtitle and list under a
 * ConstraintLayout root, all passed in by the caller, since no lookup or inflate exists here.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ItemHomeFeaturedBrandsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout firstCard;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  public ItemHomeFeaturedBrandsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    // firstCard has no parameter of its own: it aliases rootView, so both fields name the same
    // ConstraintLayout and a change made through one shows in the other.
    this.firstCard = rootView;
    this.recyclerView = recyclerView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
