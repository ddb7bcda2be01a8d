/*
 * Holds the views of a filter sheet under a coordinator root: an apply button, a chip group of
 * categories, a close image, two included header rows, a nested scroll, an availability list and a
 * reset text. The constructor takes every view already resolved and only stores it, and getRoot
 * returns the coordinator.
 */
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

public final class ChipFilterListBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final MaterialButton btApplyFilter;

  @NonNull
  public final ChipGroup chipGroupCategories;

  @NonNull
  public final AppCompatImageView imgClose;

  /**
   * incFilterAvailability and incFilterCategory are both TitleEditRowBinding and sit next to each other in the
   * constructor. Swapping them still compiles but swaps which header each field holds.
   */
  @NonNull
  public final TitleEditRowBinding incFilterAvailability;

  @NonNull
  public final TitleEditRowBinding incFilterCategory;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView rcvAvailability;

  @NonNull
  public final MaterialTextView txtReset;

  /**
   * Each of the nine arguments goes into the field of the same name, in the same order, with no
   * checks in the constructor itself.
   */
  public ChipFilterListBinding(@NonNull CoordinatorLayout root,
      @NonNull MaterialButton btApplyFilter, @NonNull ChipGroup chipGroupCategories,
      @NonNull AppCompatImageView imgClose, @NonNull TitleEditRowBinding incFilterAvailability,
      @NonNull TitleEditRowBinding incFilterCategory, @NonNull NestedScrollView nestedScroll,
      @NonNull RecyclerView rcvAvailability, @NonNull MaterialTextView txtReset) {
    this.root = root;
    this.btApplyFilter = btApplyFilter;
    this.chipGroupCategories = chipGroupCategories;
    this.imgClose = imgClose;
    this.incFilterAvailability = incFilterAvailability;
    this.incFilterCategory = incFilterCategory;
    this.nestedScroll = nestedScroll;
    this.rcvAvailability = rcvAvailability;
    this.txtReset = txtReset;
  }

  /**
   * getRoot returns the coordinator passed as root, the same object on every call.
   */
  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
