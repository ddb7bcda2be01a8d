/*
 * Holds the views of a list screen that has a fallback message: a ConstraintLayout root, a
 * RecyclerView for the items and a text view for the empty case. All three are final, non-null
 * references set once in the constructor, and getRoot returns the root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ListWithEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView listItems;

  @NonNull
  public final MaterialTextView emptyText;

  public ListWithEmptyBinding(
      @NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView listItems,
      @NonNull MaterialTextView emptyText) {
    this.rootLayout = rootLayout;
    this.listItems = listItems;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

}
