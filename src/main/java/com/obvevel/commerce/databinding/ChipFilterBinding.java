/*
 * Groups the views of a filter row built on a LinearLayout: an InstantAutoCompleteTextView input,
 * a ChipGroup, left and right icons and three text views. Construction is the only way to fill it.
 * The constructor copies each argument to the matching final field, and getRoot returns the
 * LinearLayout root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.view.selection.InstantAutoCompleteTextView;

public final class ChipFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final InstantAutoCompleteTextView autoCompleteInput;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final MaterialTextView textOne;

  @NonNull
  public final MaterialTextView textTwo;

  @NonNull
  public final MaterialTextView textThree;

  /**
   * Arguments are positional and several share a type. Swapping leftIcon with rightIcon, or any
   * two of the three text views, still compiles and silently binds the wrong view to each field.
   */
  public ChipFilterBinding(@NonNull LinearLayout rootView,
      @NonNull InstantAutoCompleteTextView autoCompleteInput, @NonNull ChipGroup chipGroup,
      @NonNull AppCompatImageView leftIcon, @NonNull AppCompatImageView rightIcon,
      @NonNull MaterialTextView textOne, @NonNull MaterialTextView textTwo,
      @NonNull MaterialTextView textThree) {
    this.rootView = rootView;
    this.autoCompleteInput = autoCompleteInput;
    this.chipGroup = chipGroup;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
