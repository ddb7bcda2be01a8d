/*
 * Holds the views of the account details screen as typed fields, so a screen reads them directly
 * instead of looking them up. These include the app bar, two slide tabs, two containers, chip
 * groups, progress views, and the business, email, referral and pin code fields. The class has
 * only its constructor, so whoever creates it passes all twenty-two values, and each one must be
 * non-null. Four of those values are TitledEditTextBinding objects rather than views, so the
 * caller must already have bound those nested layouts.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.ui.components.button.SvButton;

public final class AccountInfoBinding implements ViewBinding {
  /**
   * The CoordinatorLayout at the top of the tree; getRoot returns this same object.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final SvButton btnApplyCode;

  @NonNull
  public final SvButton btnSave;

  /**
   * A binding of a titled text field rather than a view; its own fields reach the inner views.
   */
  @NonNull
  public final TitledEditTextBinding businessNameView;

  @NonNull
  public final ChipGroup chipGroupBusinessType;

  @NonNull
  public final ChipGroup chipGroupCategories;

  @NonNull
  public final MaterialTextView containerTitleHintText;

  @NonNull
  public final MaterialTextView containerTitleText;

  @NonNull
  public final TitledEditTextBinding emailView;

  @NonNull
  public final ConstraintLayout firstContainer;

  @NonNull
  public final MaterialTextView hintText;

  @NonNull
  public final AppCompatImageView imgSuccess;

  /**
   * A Group draws nothing itself; setting its visibility changes every view it references at once.
   */
  @NonNull
  public final Group progressGroup;

  @NonNull
  public final ProgressBar progressHorizontal;

  @NonNull
  public final TitledEditTextBinding referralCodeView;

  @NonNull
  public final MaterialTextView referralState;

  @NonNull
  public final ConstraintLayout secondContainer;

  @NonNull
  public final TitledEditTextBinding shopPinCodeView;

  @NonNull
  public final CardView slideTab1;

  @NonNull
  public final CardView slideTab2;

  @NonNull
  public final MaterialTextView textCityState;

  public AccountInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull SvButton btnApplyCode,
      @NonNull SvButton btnSave, @NonNull TitledEditTextBinding businessNameView,
      @NonNull ChipGroup chipGroupBusinessType, @NonNull ChipGroup chipGroupCategories,
      @NonNull MaterialTextView containerTitleHintText,
      @NonNull MaterialTextView containerTitleText, @NonNull TitledEditTextBinding emailView,
      @NonNull ConstraintLayout firstContainer, @NonNull MaterialTextView hintText,
      @NonNull AppCompatImageView imgSuccess, @NonNull Group progressGroup,
      @NonNull ProgressBar progressHorizontal, @NonNull TitledEditTextBinding referralCodeView,
      @NonNull MaterialTextView referralState, @NonNull ConstraintLayout secondContainer,
      @NonNull TitledEditTextBinding shopPinCodeView, @NonNull CardView slideTab1,
      @NonNull CardView slideTab2, @NonNull MaterialTextView textCityState) {
    // Each argument is stored as given and nothing is checked here, so the @NonNull marks are the
    // only rule callers must follow.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnApplyCode = btnApplyCode;
    this.btnSave = btnSave;
    this.businessNameView = businessNameView;
    this.chipGroupBusinessType = chipGroupBusinessType;
    this.chipGroupCategories = chipGroupCategories;
    this.containerTitleHintText = containerTitleHintText;
    this.containerTitleText = containerTitleText;
    this.emailView = emailView;
    this.firstContainer = firstContainer;
    this.hintText = hintText;
    this.imgSuccess = imgSuccess;
    this.progressGroup = progressGroup;
    this.progressHorizontal = progressHorizontal;
    this.referralCodeView = referralCodeView;
    this.referralState = referralState;
    this.secondContainer = secondContainer;
    this.shopPinCodeView = shopPinCodeView;
    this.slideTab1 = slideTab1;
    this.slideTab2 = slideTab2;
    this.textCityState = textCityState;
  }

  /**
   * Meets the ViewBinding contract by returning the CoordinatorLayout passed in as rootView.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
