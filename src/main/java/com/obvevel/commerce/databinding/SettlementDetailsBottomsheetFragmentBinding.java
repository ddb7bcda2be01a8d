/*
 * Holds the views of a settlement detail sheet: a header and six sections that reuse one
 * sub-layout type through separate ProductInfoBinding objects, plus a list, text views, icons,
 * buttons and two Group helpers. The constructor stores each reference once, and getRoot returns
 * the root. The root is kept in a field named rootLayout while the constructor parameter is named
 * rootView, so code reading the root must use rootLayout or getRoot.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class SettlementDetailsBottomsheetFragmentBinding implements ViewBinding {
  /**
   * The same object getRoot returns, assigned from the constructor's rootView parameter.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final View divider;

  /**
   * A Group sets visibility for all the views it references, so toggling one shows or hides that
   * whole set together.
   */
  @NonNull
  public final Group groupOne;

  @NonNull
  public final Group groupTwo;

  /**
   * headerSection and sectionOne to sectionSix are seven instances of the same binding type, one
   * per include, so each holds its own copy of the same child fields.
   */
  @NonNull
  public final ProductInfoBinding headerSection;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView iconEnd;

  @NonNull
  public final AppCompatImageView iconStart;

  @NonNull
  public final MaterialButton primaryButton;

  /**
   * A RecyclerView shows nothing until the caller sets an adapter and a layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final ProductInfoBinding sectionFive;

  @NonNull
  public final ProductInfoBinding sectionFour;

  @NonNull
  public final ProductInfoBinding sectionOne;

  @NonNull
  public final ProductInfoBinding sectionSix;

  @NonNull
  public final ProductInfoBinding sectionThree;

  @NonNull
  public final ProductInfoBinding sectionTwo;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView text1;

  @NonNull
  public final MaterialTextView text2;

  @NonNull
  public final MaterialTextView text3;

  @NonNull
  public final MaterialTextView text4;

  @NonNull
  public final MaterialTextView text5;

  @NonNull
  public final MaterialTextView text6;

  @NonNull
  public final MaterialTextView text7;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Twenty-seven arguments in an order unrelated to the field list; adding or moving a view means
   * updating every caller's positional arguments in step.
   */
  public SettlementDetailsBottomsheetFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ProductInfoBinding headerSection, @NonNull AppCompatImageView icon,
      @NonNull ProductInfoBinding sectionOne, @NonNull ProductInfoBinding sectionTwo,
      @NonNull ProductInfoBinding sectionThree, @NonNull AppCompatImageView iconStart,
      @NonNull AppCompatImageView iconEnd, @NonNull MaterialButton actionButton,
      @NonNull ProductInfoBinding sectionFour, @NonNull Group groupOne, @NonNull Group groupTwo,
      @NonNull RecyclerView recyclerList, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView subtitleText, @NonNull ProductInfoBinding sectionFive,
      @NonNull ProductInfoBinding sectionSix, @NonNull MaterialTextView text1,
      @NonNull MaterialTextView text2, @NonNull MaterialTextView text3,
      @NonNull MaterialTextView text4, @NonNull MaterialTextView text5,
      @NonNull MaterialTextView text6, @NonNull MaterialTextView text7,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton) {
    // The parameter rootView is stored in rootLayout; there is no field named rootView.
    this.rootLayout = rootView;
    this.actionButton = actionButton;
    this.divider = divider;
    this.groupOne = groupOne;
    this.groupTwo = groupTwo;
    this.headerSection = headerSection;
    this.icon = icon;
    this.iconEnd = iconEnd;
    this.iconStart = iconStart;
    this.primaryButton = primaryButton;
    this.recyclerList = recyclerList;
    this.sectionFive = sectionFive;
    this.sectionFour = sectionFour;
    this.sectionOne = sectionOne;
    this.sectionSix = sectionSix;
    this.sectionThree = sectionThree;
    this.sectionTwo = sectionTwo;
    this.secondaryButton = secondaryButton;
    this.subtitleText = subtitleText;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
