/*
 * Gathers a ConstraintLayout root and thirty-four child view references into final public fields
 * set once by the constructor: four MaterialButtons, four MaterialCardViews, three
 * ConstraintLayout Groups, image views, a ProgressBar and many text views. Callers reach each view
 * through its field rather than by lookup, and getRoot returns the root. The text fields mix two
 * declared types: detailText, detailSubText and discountText are AppCompatTextView. Because
 * MaterialTextView extends AppCompatTextView, those three cannot be assigned to a MaterialTextView
 * variable without a cast.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class OfferDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialButton thirdButton;

  @NonNull
  public final MaterialButton fourthButton;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialCardView firstCard;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialCardView secondCard;

  /**
   * A Group applies its visibility to every view it references, so a referenced view's own
   * setVisibility can be overridden when the Group next updates; firstGroup, secondGroup and
   * thirdGroup each act on their whole set at once.
   */
  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final Group thirdGroup;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  /**
   * ShapeableImageView clips its image to its ShapeAppearanceModel, so corner shape comes from the
   * layout or from setShapeAppearanceModel; the binding only keeps the reference.
   */
  @NonNull
  public final ShapeableImageView bannerImage;

  @NonNull
  public final AppCompatImageView thirdIcon;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * labelOne through labelNine share one type and sit in a single run of constructor parameters,
   * so their position in the call is the only thing tying each view to its field.
   */
  @NonNull
  public final MaterialTextView labelOne;

  @NonNull
  public final MaterialTextView labelTwo;

  @NonNull
  public final MaterialTextView labelThree;

  @NonNull
  public final MaterialTextView labelFour;

  @NonNull
  public final MaterialTextView labelFive;

  @NonNull
  public final MaterialTextView labelSix;

  @NonNull
  public final MaterialTextView labelSeven;

  @NonNull
  public final MaterialTextView labelEight;

  @NonNull
  public final MaterialTextView labelNine;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final AppCompatTextView detailSubText;

  @NonNull
  public final MaterialTextView priceText;

  @NonNull
  public final AppCompatTextView discountText;

  @NonNull
  public final MaterialTextView footerText;

  @NonNull
  public final MaterialTextView footnoteText;

  @NonNull
  public final MaterialTextView noteText;

  @NonNull
  public final MaterialCardView firstOverlayCard;

  @NonNull
  public final MaterialCardView secondOverlayCard;

  /**
   * With thirty-five positional parameters, many of the same type, a misplaced argument compiles
   * and wires a view to the wrong field. For example, passing labelTwo's view first among the nine
   * label arguments makes labelOne point at it. Every argument must follow the declared field
   * order.
   */
  public OfferDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton firstButton,
      @NonNull MaterialButton secondButton, @NonNull MaterialButton thirdButton,
      @NonNull MaterialButton fourthButton, @NonNull MaterialTextView titleText,
      @NonNull MaterialCardView firstCard, @NonNull MaterialTextView subtitleText,
      @NonNull MaterialCardView secondCard, @NonNull Group firstGroup,
      @NonNull Group secondGroup, @NonNull Group thirdGroup, @NonNull AppCompatImageView firstIcon,
      @NonNull AppCompatImageView secondIcon, @NonNull ShapeableImageView bannerImage,
      @NonNull AppCompatImageView thirdIcon, @NonNull ProgressBar progressBar,
      @NonNull MaterialTextView labelOne, @NonNull MaterialTextView labelTwo,
      @NonNull MaterialTextView labelThree, @NonNull MaterialTextView labelFour,
      @NonNull MaterialTextView labelFive, @NonNull MaterialTextView labelSix,
      @NonNull MaterialTextView labelSeven, @NonNull MaterialTextView labelEight,
      @NonNull MaterialTextView labelNine, @NonNull AppCompatTextView detailText,
      @NonNull AppCompatTextView detailSubText, @NonNull MaterialTextView priceText,
      @NonNull AppCompatTextView discountText, @NonNull MaterialTextView footerText,
      @NonNull MaterialTextView footnoteText, @NonNull MaterialTextView noteText,
      @NonNull MaterialCardView firstOverlayCard, @NonNull MaterialCardView secondOverlayCard) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.titleText = titleText;
    this.firstCard = firstCard;
    this.subtitleText = subtitleText;
    this.secondCard = secondCard;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.thirdGroup = thirdGroup;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.bannerImage = bannerImage;
    this.thirdIcon = thirdIcon;
    this.progressBar = progressBar;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.labelNine = labelNine;
    this.detailText = detailText;
    this.detailSubText = detailSubText;
    this.priceText = priceText;
    this.discountText = discountText;
    this.footerText = footerText;
    this.footnoteText = footnoteText;
    this.noteText = noteText;
    this.firstOverlayCard = firstOverlayCard;
    this.secondOverlayCard = secondOverlayCard;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
