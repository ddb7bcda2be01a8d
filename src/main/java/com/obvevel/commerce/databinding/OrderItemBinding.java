/*
 * Holds typed references to one order row: two buttons, five text views, two card containers and
 * five icons, all under a ConstraintLayout that getRoot returns. Its one constructor stores the
 * fifteen arguments as given.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class OrderItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView priceText;

  @NonNull
  public final MaterialTextView statusText;

  @NonNull
  public final MaterialTextView detailText;

  /**
   * cardImage is a CardView, which is a container, not an image view; thumbCard is the second
   * CardView.
   */
  @NonNull
  public final CardView cardImage;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final CardView thumbCard;

  /**
   * iconOne to iconFive are stored in constructor order; nothing else tells them apart.
   */
  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final AppCompatImageView iconFour;

  @NonNull
  public final AppCompatImageView iconFive;

  /**
   * Fields are filled purely by position. The five MaterialTextView arguments, the two
   * MaterialButton, the two CardView and the five AppCompatImageView arguments can each be swapped
   * within their type. Passing priceText where subtitleText is expected compiles and shows each
   * value in the other's place.
   */
  public OrderItemBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton primaryButton,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText,
      @NonNull MaterialTextView priceText, @NonNull MaterialTextView statusText,
      @NonNull MaterialTextView detailText, @NonNull CardView cardImage,
      @NonNull MaterialButton secondaryButton, @NonNull CardView thumbCard,
      @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo,
      @NonNull AppCompatImageView iconThree, @NonNull AppCompatImageView iconFour,
      @NonNull AppCompatImageView iconFive) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.detailText = detailText;
    this.cardImage = cardImage;
    this.secondaryButton = secondaryButton;
    this.thumbCard = thumbCard;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
