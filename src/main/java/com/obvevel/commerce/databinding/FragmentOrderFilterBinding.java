/*
 * Holds a list screen's views: a frame root, a button, an inner frame holding a recycler view, and
 * an empty-state text. The constructor stores each argument in the matching field and getRoot
 * returns listRoot.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentOrderFilterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout listRoot;

  @NonNull
  public final MaterialButton moreButton;

  @NonNull
  public final FrameLayout listHolder;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final MaterialTextView emptyText;

  /**
   * listRoot and listHolder are both FrameLayout, so passing them in swapped order compiles but
   * makes getRoot return the inner frame.
   */
  public FragmentOrderFilterBinding(@NonNull FrameLayout listRoot, @NonNull MaterialButton moreButton,
      @NonNull FrameLayout listHolder, @NonNull RecyclerView itemList,
      @NonNull MaterialTextView emptyText) {
    this.listRoot = listRoot;
    this.moreButton = moreButton;
    this.listHolder = listHolder;
    this.itemList = itemList;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return listRoot;
  }
}
