/*
 * Holds the views of a card with two matching halves, a filter side and a sorting side, each made
 * of a container, an image, a label and a count text. The constructor only stores the views it is
 * given, so the caller must already have found every one of them.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FilterAndSortingBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * The fields come in two sets of four, filter first and sorting second, in the same order as the
   * constructor parameters.
   */
  @NonNull
  public final ConstraintLayout filterContainer;

  @NonNull
  public final AppCompatTextView filterCount;

  @NonNull
  public final AppCompatImageView filterImage;

  @NonNull
  public final AppCompatTextView filterText;

  @NonNull
  public final ConstraintLayout sortingContainer;

  @NonNull
  public final AppCompatTextView sortingCount;

  @NonNull
  public final AppCompatImageView sortingImage;

  @NonNull
  public final AppCompatTextView sortingText;

  public FilterAndSortingBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout filterContainer, @NonNull AppCompatTextView filterCount,
      @NonNull AppCompatImageView filterImage, @NonNull AppCompatTextView filterText,
      @NonNull ConstraintLayout sortingContainer, @NonNull AppCompatTextView sortingCount,
      @NonNull AppCompatImageView sortingImage, @NonNull AppCompatTextView sortingText) {
    this.rootView = rootView;
    this.filterContainer = filterContainer;
    this.filterCount = filterCount;
    this.filterImage = filterImage;
    this.filterText = filterText;
    this.sortingContainer = sortingContainer;
    this.sortingCount = sortingCount;
    this.sortingImage = sortingImage;
    this.sortingText = sortingText;
  }

  /**
   * Returns the CardView itself, not filterContainer.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
