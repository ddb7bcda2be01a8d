/*
 * Groups a RelativeLayout panel with thirteen MaterialRadioButton options, a close icon, an
 * options ConstraintLayout and two MyButton actions. It has no bind method, so the caller finds
 * each view and passes all eighteen to the constructor. The constructor's parameter order differs
 * from the order in which the fields are declared.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.obvevel.commerce.view.MyButton;

public final class FilterOptionsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MyButton applyButton;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final ConstraintLayout optionsLayout;

  /**
   * The option fields are declared in alphabetical order of their names, so their order here says
   * nothing about numeric order or argument position.
   */
  @NonNull
  public final MaterialRadioButton optionEight;

  @NonNull
  public final MaterialRadioButton optionEleven;

  @NonNull
  public final MaterialRadioButton optionFive;

  @NonNull
  public final MaterialRadioButton optionFour;

  @NonNull
  public final MaterialRadioButton optionNine;

  @NonNull
  public final MaterialRadioButton optionOne;

  @NonNull
  public final MaterialRadioButton optionSeven;

  @NonNull
  public final MaterialRadioButton optionSix;

  @NonNull
  public final MaterialRadioButton optionTen;

  @NonNull
  public final MaterialRadioButton optionThirteen;

  @NonNull
  public final MaterialRadioButton optionThree;

  @NonNull
  public final MaterialRadioButton optionTwelve;

  @NonNull
  public final MaterialRadioButton optionTwo;

  @NonNull
  public final MyButton resetButton;

  /**
   * Arguments are matched by position, not by name: the fourth is applyButton and the sixth is
   * resetButton, placed between the radio buttons. Thirteen arguments share the
   * MaterialRadioButton type and two share MyButton, so passing two of them in swapped order still
   * compiles and fills the wrong fields.
   */
  public FilterOptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialRadioButton optionOne, @NonNull MaterialRadioButton optionTwo,
      @NonNull MyButton applyButton, @NonNull MaterialRadioButton optionThree,
      @NonNull MyButton resetButton, @NonNull MaterialRadioButton optionFour,
      @NonNull AppCompatImageView closeIcon, @NonNull MaterialRadioButton optionFive,
      @NonNull MaterialRadioButton optionSix, @NonNull MaterialRadioButton optionSeven,
      @NonNull MaterialRadioButton optionEight, @NonNull MaterialRadioButton optionNine,
      @NonNull MaterialRadioButton optionTen, @NonNull MaterialRadioButton optionEleven,
      @NonNull ConstraintLayout optionsLayout, @NonNull MaterialRadioButton optionTwelve,
      @NonNull MaterialRadioButton optionThirteen) {
    // Each field takes the parameter of the same name, so the field order below does not have to
    // match the argument order.
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.closeIcon = closeIcon;
    this.optionsLayout = optionsLayout;
    this.optionEight = optionEight;
    this.optionEleven = optionEleven;
    this.optionFive = optionFive;
    this.optionFour = optionFour;
    this.optionNine = optionNine;
    this.optionOne = optionOne;
    this.optionSeven = optionSeven;
    this.optionSix = optionSix;
    this.optionTen = optionTen;
    this.optionThirteen = optionThirteen;
    this.optionThree = optionThree;
    this.optionTwelve = optionTwelve;
    this.optionTwo = optionTwo;
    this.resetButton = resetButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the RelativeLayout passed as the first argument.
    return rootView;
  }
}
