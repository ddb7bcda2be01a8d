/*
 * Holds a constraint-layout tree with three chip groups, a constraint Group, an icon, a text view
 * and a second constraint layout. All of them are handed in by the caller and stored as given.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutFavouriteCategorySelectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup chipGroupOne;

  @NonNull
  public final ChipGroup chipGroupTwo;

  @NonNull
  public final ChipGroup chipGroupThree;

  @NonNull
  public final Group grpCheck;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final MaterialTextView textView;

  /**
   * Same type as rootView but a separate field. getRoot returns rootView, so this view is never
   * the binding's root unless the caller passes the same view for both.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The three ChipGroup arguments share a type, so their order alone decides which becomes
   * chipGroupOne, chipGroupTwo and chipGroupThree.
   */
  public LayoutFavouriteCategorySelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup chipGroupOne, @NonNull ChipGroup chipGroupTwo,
      @NonNull ChipGroup chipGroupThree, @NonNull Group grpCheck,
      @NonNull AppCompatImageView iconView, @NonNull MaterialTextView textView,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.chipGroupOne = chipGroupOne;
    this.chipGroupTwo = chipGroupTwo;
    this.chipGroupThree = chipGroupThree;
    this.grpCheck = grpCheck;
    this.iconView = iconView;
    this.textView = textView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
