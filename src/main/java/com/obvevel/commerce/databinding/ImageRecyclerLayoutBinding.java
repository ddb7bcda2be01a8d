/*
 * Holds a ConstraintLayout root, an image view and a RecyclerView. All three are set once in the
 * constructor and read directly through public final fields.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ImageRecyclerLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Only the reference is final. The RecyclerView's adapter and other state can still be changed
   * through it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  public ImageRecyclerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.image = image;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
