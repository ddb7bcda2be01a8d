package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class MultiTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView marginText;

  @NonNull
  public final MaterialTextView minOrderText;

  @NonNull
  public final MaterialTextView priceText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * icon is the fourth parameter, between minOrderText and priceText, not last as among the
   * fields. Five MaterialTextView parameters share a type, so misordered text views still compile.
   */
  public MultiTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView marginText, @NonNull MaterialTextView minOrderText,
      @NonNull AppCompatImageView icon, @NonNull MaterialTextView priceText,
      @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.marginText = marginText;
    this.minOrderText = minOrderText;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.icon = icon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
