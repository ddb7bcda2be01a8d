/*
 * Collects the views of a scrollable detail layout, with a ScrollView as root: nested containers,
 * rows, three progress bars and several text views. Callers create it with every reference in
 * constructor order and then read the public final fields, and getRoot is the view that goes into
 * a hierarchy. No method here reads or changes any view. Showing rows, filling text and setting
 * progress all happen in calling code.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds 44 child views under a ScrollView root. Nothing here looks views up, so every reference
 * must come in through the constructor.
 */
public final class OrderDetailBinding10 implements ViewBinding {
  /**
   * The root is a ScrollView rather than a ConstraintLayout, as the other bindings here use, so
   * code that casts getRoot to ConstraintLayout fails for this class.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * This field is typed MaterialCardView, so code using it as a ConstraintLayout will not compile.
   */
  @NonNull
  public final MaterialCardView constraintLayout3;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final AppCompatImageView linkImage;

  /**
   * The row fields skip third and eighth, so the numbered names do not form a full sequence and
   * can't be indexed as one series.
   */
  @NonNull
  public final LinearLayout llFifthRow;

  @NonNull
  public final LinearLayout llFirstRow;

  /**
   * llFirstRow2 and llFirstRow3 are LinearLayoutCompat, which does not extend LinearLayout. They
   * cannot be handled through the LinearLayout-typed rows.
   */
  @NonNull
  public final LinearLayoutCompat llFirstRow2;

  @NonNull
  public final LinearLayoutCompat llFirstRow3;

  @NonNull
  public final LinearLayout llFourthRow;

  @NonNull
  public final LinearLayout llNinthRow;

  @NonNull
  public final LinearLayout llSecondRow;

  @NonNull
  public final LinearLayout llSeventhRow;

  /**
   * llSixPanelOneHolder, llSixthRowHolder, llThrPanel and llTwoPanelTwoHolder are
   * ConstraintLayouts, although their names begin like the LinearLayout rows. Code that handles
   * these fields by type must go by the declared type, not the prefix.
   */
  @NonNull
  public final ConstraintLayout llSixPanelOneHolder;

  @NonNull
  public final LinearLayout llSixthRow;

  @NonNull
  public final ConstraintLayout llSixthRowHolder;

  @NonNull
  public final LinearLayout llTenthRow;

  @NonNull
  public final ConstraintLayout llThrPanel;

  @NonNull
  public final LinearLayout llThrPanelOneHolder;

  @NonNull
  public final LinearLayout llThrPanelTwoHolder;

  /**
   * The numbered holders run 6 to 9, with no 2 to 5, and llThrPanelTwoHolder is the unnumbered
   * member of the set.
   */
  @NonNull
  public final LinearLayout llThrPanelTwoHolder6;

  @NonNull
  public final LinearLayout llThrPanelTwoHolder7;

  @NonNull
  public final LinearLayout llThrPanelTwoHolder8;

  @NonNull
  public final LinearLayout llThrPanelTwoHolder9;

  /**
   * This one is a ConstraintLayout while the numbered siblings 2 to 6 are LinearLayouts, so code
   * looping over the set must handle both types.
   */
  @NonNull
  public final ConstraintLayout llThrPanelTwoHolderThrSecondRow;

  @NonNull
  public final LinearLayout llThrPanelTwoHolderThrSecondRow2;

  @NonNull
  public final LinearLayout llThrPanelTwoHolderThrSecondRow3;

  @NonNull
  public final LinearLayout llThrPanelTwoHolderThrSecondRow4;

  @NonNull
  public final LinearLayout llThrPanelTwoHolderThrSecondRow5;

  @NonNull
  public final LinearLayout llThrPanelTwoHolderThrSecondRow6;

  @NonNull
  public final ConstraintLayout llTwoPanelTwoHolder;

  @NonNull
  public final MaterialTextView orderDetailOtherTitle;

  @NonNull
  public final MaterialTextView orderDetailOtherTitle2;

  /**
   * pbFirstRow, pbSecondRow and pbThirdRow are plain ProgressBars. This class sets no progress,
   * range or mode on them, so those come from the layout or the caller.
   */
  @NonNull
  public final ProgressBar pbFirstRow;

  @NonNull
  public final ProgressBar pbSecondRow;

  @NonNull
  public final ProgressBar pbThirdRow;

  @NonNull
  public final LinearLayout poweredByHolder;

  @NonNull
  public final MaterialTextView poweredByText;

  @NonNull
  public final ConstraintLayout reminderHolder;

  /**
   * The text views keep whatever text the layout gives them, because this class writes none.
   */
  @NonNull
  public final MaterialTextView textBookingAmount;

  @NonNull
  public final MaterialTextView textConfirmationNumber;

  @NonNull
  public final MaterialTextView textCountryState;

  @NonNull
  public final MaterialTextView textFirstName;

  @NonNull
  public final MaterialTextView textFirstName2;

  @NonNull
  public final MaterialTextView textOrderDate;

  /**
   * The 45 parameters map one to one onto the fields in declaration order. Many neighbours share a
   * type, such as the LinearLayout rows and the MaterialTextView texts. Only rootView,
   * constraintLayout3 and linkImage have a type that no other parameter shares, so every other
   * argument can be swapped with a same-typed one and still compile, binding the wrong view.
   */
  public OrderDetailBinding10(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull MaterialCardView constraintLayout3, @NonNull LinearLayout headerLayout,
      @NonNull AppCompatImageView linkImage, @NonNull LinearLayout llFifthRow,
      @NonNull LinearLayout llFirstRow, @NonNull LinearLayoutCompat llFirstRow2,
      @NonNull LinearLayoutCompat llFirstRow3, @NonNull LinearLayout llFourthRow,
      @NonNull LinearLayout llNinthRow, @NonNull LinearLayout llSecondRow,
      @NonNull LinearLayout llSeventhRow, @NonNull ConstraintLayout llSixPanelOneHolder,
      @NonNull LinearLayout llSixthRow, @NonNull ConstraintLayout llSixthRowHolder,
      @NonNull LinearLayout llTenthRow, @NonNull ConstraintLayout llThrPanel,
      @NonNull LinearLayout llThrPanelOneHolder, @NonNull LinearLayout llThrPanelTwoHolder,
      @NonNull LinearLayout llThrPanelTwoHolder6, @NonNull LinearLayout llThrPanelTwoHolder7,
      @NonNull LinearLayout llThrPanelTwoHolder8, @NonNull LinearLayout llThrPanelTwoHolder9,
      @NonNull ConstraintLayout llThrPanelTwoHolderThrSecondRow,
      @NonNull LinearLayout llThrPanelTwoHolderThrSecondRow2,
      @NonNull LinearLayout llThrPanelTwoHolderThrSecondRow3,
      @NonNull LinearLayout llThrPanelTwoHolderThrSecondRow4,
      @NonNull LinearLayout llThrPanelTwoHolderThrSecondRow5,
      @NonNull LinearLayout llThrPanelTwoHolderThrSecondRow6,
      @NonNull ConstraintLayout llTwoPanelTwoHolder,
      @NonNull MaterialTextView orderDetailOtherTitle,
      @NonNull MaterialTextView orderDetailOtherTitle2, @NonNull ProgressBar pbFirstRow,
      @NonNull ProgressBar pbSecondRow, @NonNull ProgressBar pbThirdRow,
      @NonNull LinearLayout poweredByHolder, @NonNull MaterialTextView poweredByText,
      @NonNull ConstraintLayout reminderHolder,
      @NonNull MaterialTextView textBookingAmount,
      @NonNull MaterialTextView textConfirmationNumber,
      @NonNull MaterialTextView textCountryState, @NonNull MaterialTextView textFirstName,
      @NonNull MaterialTextView textFirstName2, @NonNull MaterialTextView textOrderDate) {
    // Each parameter is stored unchanged. @NonNull is an annotation for tools and adds no runtime
    // null check.
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.constraintLayout3 = constraintLayout3;
    this.headerLayout = headerLayout;
    this.linkImage = linkImage;
    this.llFifthRow = llFifthRow;
    this.llFirstRow = llFirstRow;
    this.llFirstRow2 = llFirstRow2;
    this.llFirstRow3 = llFirstRow3;
    this.llFourthRow = llFourthRow;
    this.llNinthRow = llNinthRow;
    this.llSecondRow = llSecondRow;
    this.llSeventhRow = llSeventhRow;
    this.llSixPanelOneHolder = llSixPanelOneHolder;
    this.llSixthRow = llSixthRow;
    this.llSixthRowHolder = llSixthRowHolder;
    this.llTenthRow = llTenthRow;
    this.llThrPanel = llThrPanel;
    this.llThrPanelOneHolder = llThrPanelOneHolder;
    this.llThrPanelTwoHolder = llThrPanelTwoHolder;
    this.llThrPanelTwoHolder6 = llThrPanelTwoHolder6;
    this.llThrPanelTwoHolder7 = llThrPanelTwoHolder7;
    this.llThrPanelTwoHolder8 = llThrPanelTwoHolder8;
    this.llThrPanelTwoHolder9 = llThrPanelTwoHolder9;
    this.llThrPanelTwoHolderThrSecondRow = llThrPanelTwoHolderThrSecondRow;
    this.llThrPanelTwoHolderThrSecondRow2 = llThrPanelTwoHolderThrSecondRow2;
    this.llThrPanelTwoHolderThrSecondRow3 = llThrPanelTwoHolderThrSecondRow3;
    this.llThrPanelTwoHolderThrSecondRow4 = llThrPanelTwoHolderThrSecondRow4;
    this.llThrPanelTwoHolderThrSecondRow5 = llThrPanelTwoHolderThrSecondRow5;
    this.llThrPanelTwoHolderThrSecondRow6 = llThrPanelTwoHolderThrSecondRow6;
    this.llTwoPanelTwoHolder = llTwoPanelTwoHolder;
    this.orderDetailOtherTitle = orderDetailOtherTitle;
    this.orderDetailOtherTitle2 = orderDetailOtherTitle2;
    this.pbFirstRow = pbFirstRow;
    this.pbSecondRow = pbSecondRow;
    this.pbThirdRow = pbThirdRow;
    this.poweredByHolder = poweredByHolder;
    this.poweredByText = poweredByText;
    this.reminderHolder = reminderHolder;
    this.textBookingAmount = textBookingAmount;
    this.textConfirmationNumber = textConfirmationNumber;
    this.textCountryState = textCountryState;
    this.textFirstName = textFirstName;
    this.textFirstName2 = textFirstName2;
    // After the last assignment the binding never changes, because every field is final and the
    // class has no setters.
    this.textOrderDate = textOrderDate;
  }

  /**
   * Returns the ScrollView itself, the only view to attach to a parent. A ScrollView takes one
   * direct child, so added content must go inside an existing child, not the root.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
