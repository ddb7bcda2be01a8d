/*
 * Holds the views of a filter panel under a ConstraintLayout root: two buttons, an underlined link
 * text, four ConstraintLayout Group objects, four ChipGroups and a nested ColorPreviewBinding.
 * There is no inflate or bind method, so the caller finds each view and passes it to the
 * constructor in parameter order. Every field is final.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.obvevel.commerce.view.MyUnderLineTextView;

public final class FilterPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MyUnderLineTextView linkText;

  /**
   * A ConstraintLayout Group is not a container: setting its visibility applies to the views it
   * references. Toggling groupOne to groupFour therefore shows or hides sets of sibling views at
   * once.
   */
  @NonNull
  public final Group groupOne;

  @NonNull
  public final Group groupTwo;

  @NonNull
  public final Group groupThree;

  @NonNull
  public final Group groupFour;

  /**
   * Nested binding; its inner views are reached through this object, not as fields here.
   */
  @NonNull
  public final ColorPreviewBinding filterPanel;

  @NonNull
  public final ChipGroup chipGroupOne;

  @NonNull
  public final ChipGroup chipGroupTwo;

  @NonNull
  public final ChipGroup chipGroupThree;

  @NonNull
  public final ChipGroup chipGroupFour;

  public FilterPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton,
      @NonNull MyUnderLineTextView linkText, @NonNull Group groupOne, @NonNull Group groupTwo,
      @NonNull Group groupThree, @NonNull Group groupFour, @NonNull ColorPreviewBinding filterPanel,
      @NonNull ChipGroup chipGroupOne, @NonNull ChipGroup chipGroupTwo,
      @NonNull ChipGroup chipGroupThree, @NonNull ChipGroup chipGroupFour) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.linkText = linkText;
    this.groupOne = groupOne;
    this.groupTwo = groupTwo;
    this.groupThree = groupThree;
    this.groupFour = groupFour;
    this.filterPanel = filterPanel;
    this.chipGroupOne = chipGroupOne;
    this.chipGroupTwo = chipGroupTwo;
    this.chipGroupThree = chipGroupThree;
    this.chipGroupFour = chipGroupFour;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
