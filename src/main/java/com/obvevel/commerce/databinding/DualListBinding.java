/*
 * Groups a ConstraintLayout root with two RecyclerViews and a MaterialTextView, all final and
 * assigned only by the constructor. Nothing here looks up views or sets adapters or layout
 * managers on either list.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class DualListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView primaryList;

  @NonNull
  public final RecyclerView secondaryList;

  @NonNull
  public final MaterialTextView emptyText;

  public DualListBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView primaryList, @NonNull RecyclerView secondaryList,
      @NonNull MaterialTextView emptyText) {
    this.rootLayout = rootLayout;
    this.primaryList = primaryList;
    this.secondaryList = secondaryList;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
