/*
 * Groups fifteen already-found views of a seller pending screen, covering buttons, toolbar, cards
 * and several labels, under one ConstraintLayout root. The class has no inflate or bind method, so
 * the code that creates it must look up every view itself and pass each one in constructor order.
 * getRoot then returns that root for attaching to the window or a parent.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * All fields are final and set only by the constructor, so the binding always refers to the views
 * it was built with.
 */
public final class FragmentSellerPendingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView infoText;

  @NonNull
  public final MaterialTextView priceText;

  @NonNull
  public final MaterialTextView quantityText;

  @NonNull
  public final MaterialTextView totalText;

  @NonNull
  public final MaterialTextView noteText;

  /**
   * firstCard and secondCard share one type and are told apart only by their position in the
   * constructor.
   */
  @NonNull
  public final MaterialCardView firstCard;

  @NonNull
  public final MaterialCardView secondCard;

  /**
   * Six parameters are MaterialTextView and two are AppCompatTextView, so swapping arguments of
   * the same type compiles without error but attaches text to the wrong views; keep the argument
   * order aligned with the field order.
   */
  public FragmentSellerPendingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView labelText,
      @NonNull MaterialToolbar toolbar, @NonNull AppCompatTextView infoText,
      @NonNull MaterialTextView priceText, @NonNull MaterialTextView quantityText,
      @NonNull MaterialTextView totalText, @NonNull MaterialTextView noteText,
      @NonNull MaterialCardView firstCard, @NonNull MaterialCardView secondCard) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.imageView = imageView;
    this.labelText = labelText;
    this.toolbar = toolbar;
    this.infoText = infoText;
    this.priceText = priceText;
    this.quantityText = quantityText;
    this.totalText = totalText;
    this.noteText = noteText;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
  }

  /**
   * Returns the same ConstraintLayout passed as the first constructor argument.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
