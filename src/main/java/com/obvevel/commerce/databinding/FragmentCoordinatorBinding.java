package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentCoordinatorBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout coordinatorRoot;

  /**
   * actionBar, headerHolder, footerHolder and the three section fields are held as their own
   * binding types rather than as View, so their views are reached through those objects.
   */
  @NonNull
  public final ActionsBinding actionBar;

  @NonNull
  public final PaymentSummaryBinding headerHolder;

  @NonNull
  public final ContainerBinding2 footerHolder;

  @NonNull
  public final ConstraintLayout holderTop;

  @NonNull
  public final ConstraintLayout holderMiddle;

  @NonNull
  public final ConstraintLayout holderBottom;

  @NonNull
  public final ConstraintLayout holderExtra;

  @NonNull
  public final PaymentSummaryBinding sectionOne;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final PaymentSummaryBinding sectionTwo;

  @NonNull
  public final PaymentSummaryBinding sectionThree;

  @NonNull
  public final MaterialRadioButton radioOptionOne;

  @NonNull
  public final MaterialRadioButton radioOptionTwo;

  @NonNull
  public final MaterialRadioButton radioOptionThree;

  @NonNull
  public final MaterialRadioButton radioOptionFour;

  @NonNull
  public final MaterialRadioButton radioOptionFive;

  @NonNull
  public final ConstraintLayout optionsHolder;

  @NonNull
  public final MaterialButton submitButton;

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
  public final MaterialTextView detailOne;

  @NonNull
  public final MaterialTextView detailTwo;

  @NonNull
  public final MaterialTextView detailThree;

  @NonNull
  public final MaterialTextView detailFour;

  @NonNull
  public final MaterialTextView detailFive;

  @NonNull
  public final MaterialTextView detailSix;

  @NonNull
  public final MaterialTextView detailSeven;

  @NonNull
  public final MaterialTextView detailEight;

  @NonNull
  public final MaterialTextView detailNine;

  @NonNull
  public final MaterialTextView detailTen;

  @NonNull
  public final MaterialTextView detailEleven;

  @NonNull
  public final MaterialTextView detailTwelve;

  /**
   * Typed only as View, so any view class satisfies it, and widget-specific calls need a cast.
   */
  @NonNull
  public final View dividerView;

  /**
   * Argument order must match the field list exactly. Many neighbours share a type: four
   * PaymentSummaryBinding values, five radio buttons and twenty text views. Swapping two of them
   * still compiles but silently wires a field to the wrong view.
   */
  public FragmentCoordinatorBinding(@NonNull CoordinatorLayout coordinatorRoot,
      @NonNull ActionsBinding actionBar, @NonNull PaymentSummaryBinding headerHolder,
      @NonNull ContainerBinding2 footerHolder, @NonNull ConstraintLayout holderTop,
      @NonNull ConstraintLayout holderMiddle, @NonNull ConstraintLayout holderBottom,
      @NonNull ConstraintLayout holderExtra, @NonNull PaymentSummaryBinding sectionOne,
      @NonNull MaterialTextView titleText, @NonNull PaymentSummaryBinding sectionTwo,
      @NonNull PaymentSummaryBinding sectionThree, @NonNull MaterialRadioButton radioOptionOne,
      @NonNull MaterialRadioButton radioOptionTwo, @NonNull MaterialRadioButton radioOptionThree,
      @NonNull MaterialRadioButton radioOptionFour, @NonNull MaterialRadioButton radioOptionFive,
      @NonNull ConstraintLayout optionsHolder, @NonNull MaterialButton submitButton,
      @NonNull MaterialTextView labelOne, @NonNull MaterialTextView labelTwo,
      @NonNull MaterialTextView labelThree, @NonNull MaterialTextView labelFour,
      @NonNull MaterialTextView labelFive, @NonNull MaterialTextView labelSix,
      @NonNull MaterialTextView labelSeven, @NonNull MaterialTextView detailOne,
      @NonNull MaterialTextView detailTwo, @NonNull MaterialTextView detailThree,
      @NonNull MaterialTextView detailFour, @NonNull MaterialTextView detailFive,
      @NonNull MaterialTextView detailSix, @NonNull MaterialTextView detailSeven,
      @NonNull MaterialTextView detailEight, @NonNull MaterialTextView detailNine,
      @NonNull MaterialTextView detailTen, @NonNull MaterialTextView detailEleven,
      @NonNull MaterialTextView detailTwelve, @NonNull View dividerView) {
    this.coordinatorRoot = coordinatorRoot;
    this.actionBar = actionBar;
    this.headerHolder = headerHolder;
    this.footerHolder = footerHolder;
    this.holderTop = holderTop;
    this.holderMiddle = holderMiddle;
    this.holderBottom = holderBottom;
    this.holderExtra = holderExtra;
    this.sectionOne = sectionOne;
    this.titleText = titleText;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.radioOptionOne = radioOptionOne;
    this.radioOptionTwo = radioOptionTwo;
    this.radioOptionThree = radioOptionThree;
    this.radioOptionFour = radioOptionFour;
    this.radioOptionFive = radioOptionFive;
    this.optionsHolder = optionsHolder;
    this.submitButton = submitButton;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.detailOne = detailOne;
    this.detailTwo = detailTwo;
    this.detailThree = detailThree;
    this.detailFour = detailFour;
    this.detailFive = detailFive;
    this.detailSix = detailSix;
    this.detailSeven = detailSeven;
    this.detailEight = detailEight;
    this.detailNine = detailNine;
    this.detailTen = detailTen;
    this.detailEleven = detailEleven;
    this.detailTwelve = detailTwelve;
    this.dividerView = dividerView;
  }

  /**
   * Returns the coordinator layout passed to the constructor, the same object on every call; this
   * is the view to place in a hierarchy.
   */
  @Override
  @NonNull
  public View getRoot() {
    return coordinatorRoot;
  }
}
