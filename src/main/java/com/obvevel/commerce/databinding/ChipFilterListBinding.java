package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;

/**
 * Field holder rooted at a CoordinatorLayout. Values are stored as given, with no checks.
 */
public final class ChipFilterListBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout filterRoot;

  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final AppCompatImageView closeImage;

  /**
   * sortHeader and filterHeader are both TitleEditRowBinding and sit next to each other in the
   * constructor. Swapping them still compiles but swaps which header each field holds.
   */
  @NonNull
  public final TitleEditRowBinding sortHeader;

  @NonNull
  public final TitleEditRowBinding filterHeader;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final MaterialTextView summaryText;

  /**
   * Nine arguments with mostly distinct types. Only the two header bindings can trade places
   * without a compile error.
   */
  public ChipFilterListBinding(@NonNull CoordinatorLayout filterRoot,
      @NonNull MaterialButton applyButton, @NonNull ChipGroup chipGroup,
      @NonNull AppCompatImageView closeImage, @NonNull TitleEditRowBinding sortHeader,
      @NonNull TitleEditRowBinding filterHeader, @NonNull NestedScrollView contentScroll,
      @NonNull RecyclerView resultList, @NonNull MaterialTextView summaryText) {
    this.filterRoot = filterRoot;
    this.applyButton = applyButton;
    this.chipGroup = chipGroup;
    this.closeImage = closeImage;
    this.sortHeader = sortHeader;
    this.filterHeader = filterHeader;
    this.contentScroll = contentScroll;
    this.resultList = resultList;
    this.summaryText = summaryText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return filterRoot;
  }
}
