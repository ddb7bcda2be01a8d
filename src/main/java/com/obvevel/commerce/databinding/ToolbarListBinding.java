/*
 * Groups a title, a list and a MaterialToolbar under a ConstraintLayout root. It has no lookup of
 * its own, so the creating code must find and pass all four views, and getRoot returns the root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

public final class ToolbarListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final RecyclerView itemRecycler;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Arguments are stored by position into the final fields and never replaced afterwards.
   */
  public ToolbarListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView titleText, @NonNull RecyclerView itemRecycler,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.itemRecycler = itemRecycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
