/*
 * Groups a ConstraintLayout root with an action button and five text views for title, subtitle,
 * price, discount and footer, so callers reach them as final fields instead of repeated lookups.
 * Nothing here finds or checks the views: the constructor stores whatever it is given.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ButtonTextsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView priceText;

  @NonNull
  public final MaterialTextView discountText;

  @NonNull
  public final MaterialTextView footerText;

  public ButtonTextsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView priceText,
      @NonNull MaterialTextView discountText, @NonNull MaterialTextView footerText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.discountText = discountText;
    this.footerText = footerText;
  }

  /**
   * Returns the final rootView field, so the same root object is handed out for the life of this
   * binding.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
