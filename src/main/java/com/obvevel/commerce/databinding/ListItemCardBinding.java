/*
 * Holds a list-item card whose button, container, three text views and nested shimmer binding are
 * passed to the constructor. The card field is set to the root rather than taken as an argument.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ListItemCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final LinearLayout container;

  /**
   * A binding for included placeholder content, not a View; its own views are reached through it.
   */
  @NonNull
  public final ShimmerPlaceholderBinding2 cardContent;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatTextView secondaryText;

  @NonNull
  public final AppCompatTextView tertiaryText;

  public ListItemCardBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatButton button, @NonNull LinearLayout container,
      @NonNull ShimmerPlaceholderBinding2 cardContent, @NonNull AppCompatTextView primaryText,
      @NonNull AppCompatTextView secondaryText, @NonNull AppCompatTextView tertiaryText) {
    this.rootView = rootView;
    // card aliases rootView, so card and getRoot() return the same MaterialCardView and any change
    // made through one is seen through the other.
    this.card = rootView;
    this.button = button;
    this.container = container;
    this.cardContent = cardContent;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
