/*
 * Keeps four chip views and their LinearLayout root together so code reaches each chip by field
 * instead of by id; construction only stores the given references, and getRoot returns the layout.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obvevel.commerce.view.MyChipView;

public final class ChipGroupBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MyChipView chipOne;

  @NonNull
  public final MyChipView chipTwo;

  @NonNull
  public final MyChipView chipThree;

  @NonNull
  public final MyChipView chipFour;

  /**
   * No lookup happens here; all four chips share one type, so only the argument order places each
   * chip in its field.
   */
  public ChipGroupBinding2(@NonNull LinearLayout rootView, @NonNull MyChipView chipOne,
      @NonNull MyChipView chipTwo, @NonNull MyChipView chipThree, @NonNull MyChipView chipFour) {
    this.rootView = rootView;
    this.chipOne = chipOne;
    this.chipTwo = chipTwo;
    this.chipThree = chipThree;
    this.chipFour = chipFour;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
