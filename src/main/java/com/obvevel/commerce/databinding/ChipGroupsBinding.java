/*
 * Holds a ConstraintLayout root with three ChipGroups, a ConstraintLayout Group, an icon and a
 * text view as final public fields fixed at construction; getRoot returns the root so the layout
 * can be attached or shown.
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

public final class ChipGroupsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup chipGroupOne;

  @NonNull
  public final ChipGroup chipGroupTwo;

  @NonNull
  public final ChipGroup chipGroupThree;

  /**
   * A Group applies its own visibility to every view it references, so a referenced view's
   * separate setVisibility call can be overridden when the Group next updates.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final MaterialTextView textView;

  public ChipGroupsBinding(@NonNull ConstraintLayout rootView, @NonNull ChipGroup chipGroupOne,
      @NonNull ChipGroup chipGroupTwo, @NonNull ChipGroup chipGroupThree, @NonNull Group group,
      @NonNull AppCompatImageView iconView, @NonNull MaterialTextView textView) {
    this.rootView = rootView;
    this.chipGroupOne = chipGroupOne;
    this.chipGroupTwo = chipGroupTwo;
    this.chipGroupThree = chipGroupThree;
    this.group = group;
    this.iconView = iconView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
