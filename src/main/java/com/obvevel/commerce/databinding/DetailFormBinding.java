/*
 * Groups references to the 42 views of a ConstraintLayout screen so callers read them as fields
 * instead of doing repeated lookups. The constructor is the only way to fill them; there is no
 * bind or inflate method and no null check, so a caller must locate each view and pass it in the
 * declared order. The fields cover buttons, plain text views, inputs of the MyEditText and MyDate
 * types, two RecyclerViews, further ConstraintLayouts and one Group. getRoot returns the outer
 * layout.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.view.MyDate;
import com.obvevel.commerce.view.MyEditText;

public final class DetailFormBinding implements ViewBinding {
  /**
   * The view returned by getRoot; the three other ConstraintLayout fields are separate arguments
   * and are not linked to it by anything in this class.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView amountText;

  @NonNull
  public final AppCompatImageView backImg;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialButton thirdButton;

  @NonNull
  public final MaterialButton fourthButton;

  /**
   * Typed like firstButton through sixthButton, so only its argument position keeps this reference
   * apart from them.
   */
  @NonNull
  public final MaterialButton cancelBooking;

  @NonNull
  public final ConstraintLayout constraintBackground;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ConstraintLayout constraintHeaderStatus;

  @NonNull
  public final MaterialTextView firstText;

  @NonNull
  public final MyEditText firstInput;

  @NonNull
  public final MaterialTextView secondText;

  @NonNull
  public final MaterialTextView thirdText;

  @NonNull
  public final MaterialTextView fourthText;

  /**
   * A ConstraintLayout Group sets visibility and elevation on every view it references, so
   * toggling this one field changes several views at once rather than one.
   */
  @NonNull
  public final Group donePayment;

  @NonNull
  public final MaterialTextView fifthText;

  @NonNull
  public final MaterialTextView sixthText;

  /**
   * firstList and secondList are both RecyclerViews; nothing here sets an adapter or layout
   * manager, so a list shows nothing until a caller sets them.
   */
  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final MyEditText secondInput;

  @NonNull
  public final MyDate dateInput;

  @NonNull
  public final MaterialTextView seventhText;

  @NonNull
  public final MyEditText thirdInput;

  @NonNull
  public final MyEditText fourthInput;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MyEditText fifthInput;

  @NonNull
  public final MaterialTextView eighthText;

  @NonNull
  public final MaterialTextView ninthText;

  @NonNull
  public final MaterialTextView tenthText;

  @NonNull
  public final MaterialTextView eleventhText;

  @NonNull
  public final MaterialTextView twelfthText;

  @NonNull
  public final MaterialButton fifthButton;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final MaterialButton sixthButton;

  @NonNull
  public final MaterialTextView thirteenthText;

  @NonNull
  public final MaterialTextView fourteenthText;

  @NonNull
  public final MaterialTextView fifteenthText;

  @NonNull
  public final MaterialTextView sixteenthText;

  @NonNull
  public final MaterialTextView seventeenthText;

  @NonNull
  public final MaterialTextView eighteenthText;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * There are 41 view arguments after the root, and many share the MaterialTextView,
   * MaterialButton or MyEditText types. Swapping two of the same type still compiles and silently
   * binds the wrong view, so match each argument to the field it lands in below.
   */
  public DetailFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView amountText, @NonNull AppCompatImageView backImg,
      @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton,
      @NonNull MaterialButton thirdButton, @NonNull MaterialButton fourthButton,
      @NonNull MaterialButton cancelBooking, @NonNull ConstraintLayout constraintBackground,
      @NonNull AppCompatImageView iconImage, @NonNull ConstraintLayout constraintHeaderStatus,
      @NonNull MaterialTextView firstText, @NonNull MyEditText firstInput,
      @NonNull MaterialTextView secondText, @NonNull MaterialTextView thirdText,
      @NonNull MaterialTextView fourthText, @NonNull Group donePayment,
      @NonNull MaterialTextView fifthText, @NonNull MaterialTextView sixthText,
      @NonNull RecyclerView firstList, @NonNull MyEditText secondInput,
      @NonNull MyDate dateInput, @NonNull MaterialTextView seventhText,
      @NonNull MyEditText thirdInput, @NonNull MyEditText fourthInput,
      @NonNull ConstraintLayout contentLayout, @NonNull MyEditText fifthInput,
      @NonNull MaterialTextView eighthText, @NonNull MaterialTextView ninthText,
      @NonNull MaterialTextView tenthText, @NonNull MaterialTextView eleventhText,
      @NonNull MaterialTextView twelfthText, @NonNull MaterialButton fifthButton,
      @NonNull RecyclerView secondList, @NonNull MaterialButton sixthButton,
      @NonNull MaterialTextView thirteenthText, @NonNull MaterialTextView fourteenthText,
      @NonNull MaterialTextView fifteenthText, @NonNull MaterialTextView sixteenthText,
      @NonNull MaterialTextView seventeenthText, @NonNull MaterialTextView eighteenthText,
      @NonNull LinearLayout linearLayout) {
    // Each parameter is assigned one to one to the field of the same name. The @NonNull marks are
    // checked only by tooling, so a null argument is stored as is and fails on first use.
    this.rootView = rootView;
    this.amountText = amountText;
    this.backImg = backImg;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.cancelBooking = cancelBooking;
    this.constraintBackground = constraintBackground;
    this.iconImage = iconImage;
    this.constraintHeaderStatus = constraintHeaderStatus;
    this.firstText = firstText;
    this.firstInput = firstInput;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.donePayment = donePayment;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.firstList = firstList;
    this.secondInput = secondInput;
    this.dateInput = dateInput;
    this.seventhText = seventhText;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.contentLayout = contentLayout;
    this.fifthInput = fifthInput;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
    this.tenthText = tenthText;
    this.eleventhText = eleventhText;
    this.twelfthText = twelfthText;
    this.fifthButton = fifthButton;
    this.secondList = secondList;
    this.sixthButton = sixthButton;
    this.thirteenthText = thirteenthText;
    this.fourteenthText = fourteenthText;
    this.fifteenthText = fifteenthText;
    this.sixteenthText = sixteenthText;
    this.seventeenthText = seventeenthText;
    this.eighteenthText = eighteenthText;
    this.linearLayout = linearLayout;
  }

  /**
   * Returns the root given to the constructor, not any of the nested ConstraintLayouts.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
