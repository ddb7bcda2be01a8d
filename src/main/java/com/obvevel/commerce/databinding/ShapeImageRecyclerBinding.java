/*
 * Holds a ConstraintLayout root with a shapeable image, a SolvRecyclerView, and subtitle and title
 * texts, all assigned once by the constructor.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.view.SolvRecyclerView;

public final class ShapeImageRecyclerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final SolvRecyclerView recyclerView;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  /**
   * subtitle comes before title in the arguments. Both are MaterialTextView, so swapped arguments
   * compile and each field would hold the other's view.
   */
  public ShapeImageRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView image, @NonNull SolvRecyclerView recyclerView,
      @NonNull MaterialTextView subtitle, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.image = image;
    this.recyclerView = recyclerView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
