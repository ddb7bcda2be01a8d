package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binds an order card: the card is the root and rootLayout is the ConstraintLayout inside it, so
 * the two are different views.
 */
public final class OrderDetailBinding5 implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * A ConstraintLayout Group changes the visibility of all its referenced views together.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView priceText;

  @NonNull
  public final MaterialTextView quantityText;

  @NonNull
  public final MaterialTextView totalText;

  @NonNull
  public final MaterialTextView statusText;

  @NonNull
  public final MaterialTextView dateText;

  /**
   * Six text views share one type, so the argument order here must match each field's meaning.
   */
  public OrderDetailBinding5(@NonNull MaterialCardView rootView,
      @NonNull Group group, @NonNull ConstraintLayout rootLayout,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView priceText,
      @NonNull MaterialTextView quantityText, @NonNull MaterialTextView totalText,
      @NonNull MaterialTextView statusText, @NonNull MaterialTextView dateText) {
    this.rootView = rootView;
    this.group = group;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.priceText = priceText;
    this.quantityText = quantityText;
    this.totalText = totalText;
    this.statusText = statusText;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
