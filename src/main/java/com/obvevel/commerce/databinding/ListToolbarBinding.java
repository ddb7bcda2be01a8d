package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actionText;

  /**
   * bottomSection, footerSection and topSection are nested bindings for included layouts. Their
   * views are reached through them.
   */
  @NonNull
  public final CartBadgeBinding bottomSection;

  @NonNull
  public final SelectProductActionBarBinding footerSection;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  /**
   * subtitleText is a plain TextView, unlike the AppCompatTextView title and action text.
   */
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ShareButtonBinding topSection;

  /**
   * Argument order differs from field order. recyclerView and secondRecyclerView share a type, as
   * do actionText and titleText, so swapping either pair compiles but wires the wrong view.
   */
  public ListToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CartBadgeBinding bottomSection,
      @NonNull SelectProductActionBarBinding footerSection, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView secondRecyclerView, @NonNull ShareButtonBinding topSection,
      @NonNull AppCompatTextView actionText, @NonNull TextView subtitleText,
      @NonNull AppCompatTextView titleText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.bottomSection = bottomSection;
    this.footerSection = footerSection;
    this.recyclerView = recyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.topSection = topSection;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
