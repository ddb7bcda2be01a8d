/*
 * Holds typed references to the views of a card with two buttons, a list and two texts, and
 * returns the card as its root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class CardButtonsBinding2 implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialTextView textPrimary;

  @NonNull
  public final MaterialTextView textSecondary;

  /**
   * Parameters come in a different order from the fields: both buttons come first, then the list.
   * Since the two buttons share a type, swapping them still compiles and silently binds each to
   * the other's field, so callers must follow this order exactly.
   */
  public CardButtonsBinding2(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton,
      @NonNull RecyclerView itemList, @NonNull MaterialTextView textPrimary,
      @NonNull MaterialTextView textSecondary) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.itemList = itemList;
    this.secondButton = secondButton;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
