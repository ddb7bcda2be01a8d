/*
 * Gathers the views of a filter sheet: chip groups, ConstraintLayout Group helpers, two buttons,
 * an underlined text view and an included preview sub-layout held as its own binding. The
 * constructor only stores what it is given, and no view is looked up here. getRoot returns the
 * ConstraintLayout to attach.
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

public final class FilterSheetBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup chipGroupFour;

  @NonNull
  public final ChipGroup chipGroupOne;

  @NonNull
  public final ChipGroup chipGroupThree;

  @NonNull
  public final ChipGroup chipGroupTwo;

  @NonNull
  public final MaterialButton buttonOne;

  @NonNull
  public final MaterialButton buttonTwo;

  /**
   * An included sub-layout, kept as its own binding so its children are reached through it rather
   * than directly from this class.
   */
  @NonNull
  public final ColorPreviewBinding filterInclude;

  /**
   * A ConstraintLayout Group applies its visibility to all the views it references, so setting one
   * group's visibility shows or hides its members together.
   */
  @NonNull
  public final Group groupFour;

  @NonNull
  public final Group groupOne;

  @NonNull
  public final Group groupThree;

  @NonNull
  public final Group groupTwo;

  @NonNull
  public final MyUnderLineTextView underlineText;

  /**
   * Argument order differs from field order: the buttons and the underlined text come first, and
   * the chip groups come last.
   */
  public FilterSheetBinding2(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonOne, @NonNull MaterialButton buttonTwo,
      @NonNull MyUnderLineTextView underlineText, @NonNull Group groupOne,
      @NonNull Group groupTwo, @NonNull Group groupThree, @NonNull Group groupFour,
      @NonNull ColorPreviewBinding filterInclude, @NonNull ChipGroup chipGroupOne,
      @NonNull ChipGroup chipGroupTwo, @NonNull ChipGroup chipGroupThree,
      @NonNull ChipGroup chipGroupFour) {
    this.rootView = rootView;
    this.chipGroupFour = chipGroupFour;
    this.chipGroupOne = chipGroupOne;
    this.chipGroupThree = chipGroupThree;
    this.chipGroupTwo = chipGroupTwo;
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.filterInclude = filterInclude;
    this.groupFour = groupFour;
    this.groupOne = groupOne;
    this.groupThree = groupThree;
    this.groupTwo = groupTwo;
    this.underlineText = underlineText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
