package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * The included layout is exposed as its own CoachMarkBinding, so its inner views are reached
 * through bottomDialog rather than from the root.
 */
public final class RelativeItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageGridBinding bottomDialog;

  public RelativeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageGridBinding bottomDialog, @NonNull AppCompatImageView imageFilter) {
    this.rootView = rootView;
    this.bottomDialog = bottomDialog;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
