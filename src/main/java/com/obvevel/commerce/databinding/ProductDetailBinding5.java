package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.view.MyLabelText;

/**
 * Holds the views of one product detail layout. It only stores references and does no lookup of
 * its own, so whoever builds it must pass views that already sit under rootView.
 */
public final class ProductDetailBinding5 implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final CardView cardOne;

  @NonNull
  public final CardView cardThree;

  @NonNull
  public final CardView cardTwo;

  @NonNull
  public final ContainerBinding2 containerProductDetailHeader;

  @NonNull
  public final CheckBoxUnderlineBinding includedBottomSheet;

  @NonNull
  public final AppCompatImageView imageFour;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageThree;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final MyLabelText labelText;

  @NonNull
  public final MaterialRadioButton radioOne;

  @NonNull
  public final MaterialRadioButton radioThree;

  @NonNull
  public final MaterialRadioButton radioTwo;

  @NonNull
  public final View separator;

  @NonNull
  public final ScrollView setVariantLayout;

  @NonNull
  public final MaterialTextView textEight;

  @NonNull
  public final MaterialTextView textFive;

  @NonNull
  public final MaterialTextView textFour;

  @NonNull
  public final MaterialTextView textNine;

  @NonNull
  public final MaterialTextView textOne;

  @NonNull
  public final MaterialTextView textSeven;

  @NonNull
  public final MaterialTextView textSix;

  @NonNull
  public final MaterialTextView textTen;

  @NonNull
  public final MaterialTextView textThree;

  @NonNull
  public final MaterialTextView textTwo;

  /**
   * Arguments are matched by position, and their order differs from the field order above. Many
   * share a type (four images, three cards, three radios, ten texts), so swapping two still
   * compiles but wires the wrong view.
   */
  public ProductDetailBinding5(@NonNull CoordinatorLayout rootView,
      @NonNull ContainerBinding2 containerProductDetailHeader,
      @NonNull MaterialButton actionButton, @NonNull CardView cardOne, @NonNull CardView cardTwo,
      @NonNull CardView cardThree, @NonNull AppCompatImageView imageOne,
      @NonNull AppCompatImageView imageTwo, @NonNull AppCompatImageView imageThree,
      @NonNull AppCompatImageView imageFour, @NonNull MaterialRadioButton radioOne,
      @NonNull MaterialRadioButton radioTwo, @NonNull MaterialRadioButton radioThree,
      @NonNull ScrollView setVariantLayout, @NonNull CheckBoxUnderlineBinding includedBottomSheet,
      @NonNull MyLabelText labelText, @NonNull MaterialTextView textOne,
      @NonNull MaterialTextView textTwo, @NonNull MaterialTextView textThree,
      @NonNull MaterialTextView textFour, @NonNull MaterialTextView textFive,
      @NonNull MaterialTextView textSix, @NonNull MaterialTextView textSeven,
      @NonNull MaterialTextView textEight, @NonNull MaterialTextView textNine,
      @NonNull MaterialTextView textTen, @NonNull View separator) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.cardOne = cardOne;
    this.cardThree = cardThree;
    this.cardTwo = cardTwo;
    this.containerProductDetailHeader = containerProductDetailHeader;
    this.includedBottomSheet = includedBottomSheet;
    this.imageFour = imageFour;
    this.imageOne = imageOne;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.labelText = labelText;
    this.radioOne = radioOne;
    this.radioThree = radioThree;
    this.radioTwo = radioTwo;
    this.separator = separator;
    this.setVariantLayout = setVariantLayout;
    this.textEight = textEight;
    this.textFive = textFive;
    this.textFour = textFour;
    this.textNine = textNine;
    this.textOne = textOne;
    this.textSeven = textSeven;
    this.textSix = textSix;
    this.textTen = textTen;
    this.textThree = textThree;
    this.textTwo = textTwo;
  }

  /**
   * Returns the same CoordinatorLayout that was given to the constructor on every call.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
