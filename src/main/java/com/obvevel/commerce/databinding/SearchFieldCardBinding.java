/*
 * Holds a MaterialCardView root with an AppCompatEditText input and an icon, stored exactly as
 * passed to the constructor; getRoot returns the card. The class does no lookup by id, so the
 * caller must provide all three views.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class SearchFieldCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final AppCompatEditText input;

  @NonNull
  public final AppCompatImageView icon;

  public SearchFieldCardBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatEditText input, @NonNull AppCompatImageView icon) {
    this.rootView = rootView;
    this.input = input;
    this.icon = icon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
