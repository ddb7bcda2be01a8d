/*
 * Gathers the views of a payment-choice screen under a coordinator root: an action bar and a
 * bottom-sheet container held as nested bindings, four constraint-layout panels, four
 * payment-summary bindings, five radio buttons, a place-order button, many text views and a focus
 * view. The constructor only stores what it is given, matching arguments to fields by position,
 * and getRoot hands back the coordinator.
 */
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

  @NonNull
  public final ActionsBinding actionBar;

  /**
   * bnplChildAmount and the three other PaymentSummaryBinding fields share one type, so a swapped
   * argument still compiles and simply points the field at another summary.
   */
  @NonNull
  public final PaymentSummaryBinding bnplChildAmount;

  @NonNull
  public final ContainerBinding2 bottomSheetOtpLayout;

  @NonNull
  public final ConstraintLayout clCOD;

  @NonNull
  public final ConstraintLayout clPayFullOnline;

  @NonNull
  public final ConstraintLayout clPayLater;

  @NonNull
  public final ConstraintLayout clPayOnline;

  @NonNull
  public final PaymentSummaryBinding codChildAmount;

  @NonNull
  public final MaterialTextView insufficientText;

  @NonNull
  public final PaymentSummaryBinding onlineChildAmount;

  @NonNull
  public final PaymentSummaryBinding onlineFullChildAmount;

  @NonNull
  public final MaterialRadioButton rbCOD;

  @NonNull
  public final MaterialRadioButton rbPayFullOnline;

  @NonNull
  public final MaterialRadioButton rbPayLater;

  @NonNull
  public final MaterialRadioButton rbPayOnline;

  @NonNull
  public final MaterialRadioButton rbScfCommerce;

  @NonNull
  public final ConstraintLayout scfPayment;

  @NonNull
  public final MaterialButton scfPlaceOrder;

  @NonNull
  public final MaterialTextView tvCodAdvanceLabel;

  @NonNull
  public final MaterialTextView tvOnlineAdvanceLabel;

  @NonNull
  public final MaterialTextView textSelectPayment;

  @NonNull
  public final MaterialTextView txtCOD;

  @NonNull
  public final MaterialTextView txtCODAlert;

  @NonNull
  public final MaterialTextView txtPayFullOnline;

  @NonNull
  public final MaterialTextView txtPayFullOnlineAlert;

  @NonNull
  public final MaterialTextView txtPayLater;

  @NonNull
  public final MaterialTextView txtPayLaterAlert;

  @NonNull
  public final MaterialTextView txtPayLaterDesc;

  @NonNull
  public final MaterialTextView txtPayOnline;

  @NonNull
  public final MaterialTextView txtPayOnlineAlert;

  @NonNull
  public final MaterialTextView txtPayOnlineDesc;

  @NonNull
  public final MaterialTextView txtPaymentItems;

  @NonNull
  public final MaterialTextView txtPaymentOrders;

  @NonNull
  public final MaterialTextView txtScfAvailableLimit;

  @NonNull
  public final MaterialTextView scfErrorMessage;

  @NonNull
  public final MaterialTextView txtScfOrderTotalAmount;

  @NonNull
  public final MaterialTextView txtScfTotalAmount;

  /**
   * focusIn is typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View focusIn;

  /**
   * Parameter names do not match field names; arguments are matched to fields by position, so
   * callers must follow this parameter order, not the field names.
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
    // headerHolder becomes bnplChildAmount and footerHolder becomes bottomSheetOtpLayout.
    this.bnplChildAmount = headerHolder;
    this.bottomSheetOtpLayout = footerHolder;
    // The four holders map in order to clCOD, clPayFullOnline, clPayLater and clPayOnline, so
    // holderExtra is clPayOnline.
    this.clCOD = holderTop;
    this.clPayFullOnline = holderMiddle;
    this.clPayLater = holderBottom;
    this.clPayOnline = holderExtra;
    // sectionOne becomes codChildAmount, titleText lands in insufficientText, and sectionTwo and
    // sectionThree fill onlineChildAmount and onlineFullChildAmount.
    this.codChildAmount = sectionOne;
    this.insufficientText = titleText;
    this.onlineChildAmount = sectionTwo;
    this.onlineFullChildAmount = sectionThree;
    // radioOptionOne through radioOptionFive fill rbCOD, rbPayFullOnline, rbPayLater, rbPayOnline
    // and rbScfCommerce in that order, so radioOptionThree is rbPayLater.
    this.rbCOD = radioOptionOne;
    this.rbPayFullOnline = radioOptionTwo;
    this.rbPayLater = radioOptionThree;
    this.rbPayOnline = radioOptionFour;
    this.rbScfCommerce = radioOptionFive;
    // optionsHolder becomes scfPayment and submitButton becomes scfPlaceOrder.
    this.scfPayment = optionsHolder;
    this.scfPlaceOrder = submitButton;
    // labelOne to labelSeven run through the two advance labels, textSelectPayment, then txtCOD
    // with its alert and txtPayFullOnline with its alert, so labelSeven is txtPayFullOnlineAlert.
    this.tvCodAdvanceLabel = labelOne;
    this.tvOnlineAdvanceLabel = labelTwo;
    this.textSelectPayment = labelThree;
    this.txtCOD = labelFour;
    this.txtCODAlert = labelFive;
    this.txtPayFullOnline = labelSix;
    this.txtPayFullOnlineAlert = labelSeven;
    // detailOne to detailTwelve continue with the three pay-later texts, the three pay-online
    // texts, txtPaymentItems, txtPaymentOrders and the four scf texts, so detailTen is
    // scfErrorMessage.
    this.txtPayLater = detailOne;
    this.txtPayLaterAlert = detailTwo;
    this.txtPayLaterDesc = detailThree;
    this.txtPayOnline = detailFour;
    this.txtPayOnlineAlert = detailFive;
    this.txtPayOnlineDesc = detailSix;
    this.txtPaymentItems = detailSeven;
    this.txtPaymentOrders = detailEight;
    this.txtScfAvailableLimit = detailNine;
    this.scfErrorMessage = detailTen;
    this.txtScfOrderTotalAmount = detailEleven;
    this.txtScfTotalAmount = detailTwelve;
    // dividerView is the last argument and becomes focusIn.
    this.focusIn = dividerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return coordinatorRoot;
  }
}
