package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * The included layout is exposed as its own CoachMarkBinding, so its inner views are reached
 * through includedItem rather than from the root.
 */
public final class RelativeItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CoachMarkBinding includedItem;

  public RelativeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CoachMarkBinding includedItem, @NonNull AppCompatImageView imageFilter) {
    this.rootView = rootView;
    this.includedItem = includedItem;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
