/*
 * Bundles a LinearLayout root with four MyChipView children supplied by the caller. There is no
 * lookup here, so whoever constructs it must already have found each view; getRoot returns the
 * LinearLayout.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obvevel.commerce.view.MyChipView;

public final class ChipRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MyChipView chipView1;

  @NonNull
  public final MyChipView chipView2;

  @NonNull
  public final MyChipView chipView3;

  @NonNull
  public final MyChipView chipView4;

  /**
   * Takes the views exactly as passed; nothing checks that the four chips are distinct or lie
   * under rootView.
   */
  public ChipRowBinding(@NonNull LinearLayout rootView, @NonNull MyChipView chipView1,
      @NonNull MyChipView chipView2, @NonNull MyChipView chipView3,
      @NonNull MyChipView chipView4) {
    this.rootView = rootView;
    this.chipView1 = chipView1;
    this.chipView2 = chipView2;
    this.chipView3 = chipView3;
    this.chipView4 = chipView4;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
