/*
 * Groups a card row's views (card, icon, title, subtitle and value text) so callers can reach them
 * as fields. It has no inflate or bind method, so whoever creates it must find each view and pass
 * it in.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class CardViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView valueText;

  /**
   * The argument order differs from the field order: subtitleText comes second, ahead of cardView,
   * so positional callers must match this signature exactly.
   */
  public CardViewBinding(@NonNull ConstraintLayout root, @NonNull MaterialTextView subtitleText,
      @NonNull CardView cardView, @NonNull AppCompatImageView iconImage,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView valueText) {
    this.root = root;
    this.subtitleText = subtitleText;
    this.cardView = cardView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
