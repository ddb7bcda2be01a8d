package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class OrderSummaryHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final MaterialCardView cardLayout;

  public OrderSummaryHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconView, @NonNull ConstraintLayout relativeLayout,
      @NonNull MaterialCardView cardLayout) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.relativeLayout = relativeLayout;
    this.cardLayout = cardLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
