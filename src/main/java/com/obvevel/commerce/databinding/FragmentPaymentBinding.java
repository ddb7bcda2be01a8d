/*
 * Binds the payment screen: a CoordinatorLayout root holding three payment choices (pay now, cash
 * on delivery, invoice finance), each with a card and a radio button. It also holds order and
 * amount texts, an accept button, icons and two included sub-layouts. inflate creates the view
 * tree and passes it to bind, which looks up every view by id and feeds them positionally into the
 * constructor. The constructor takes generic names such as cardOne or textFive and maps each to a
 * named field, so bind's argument order and the constructor's assignments must stay in step.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.view.MyLabelText;

public final class FragmentPaymentBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnAcceptOrder;

  @NonNull
  public final CardView cardPayNow;

  @NonNull
  public final CardView cardPayWithInvoiceFinance;

  @NonNull
  public final CardView cardCashOnDelivery;

  @NonNull
  public final ContainerBinding2 bottomSheetOtpLayout;

  @NonNull
  public final CheckBoxUnderlineBinding termsConditionLayout;

  @NonNull
  public final AppCompatImageView errorIcon;

  @NonNull
  public final AppCompatImageView imgBackBtn;

  @NonNull
  public final AppCompatImageView imageToolTipView;

  @NonNull
  public final AppCompatImageView imgCloseBtn;

  @NonNull
  public final MyLabelText textAdvanceView;

  @NonNull
  public final MaterialRadioButton radioBtnPayNow;

  @NonNull
  public final MaterialRadioButton radioBtnPayWithInvoiceFinance;

  @NonNull
  public final MaterialRadioButton radioBtnCashOnDelivery;

  @NonNull
  public final View vlphaBg;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final MaterialTextView textPayWithInvoiceFinanceDesc;

  @NonNull
  public final MaterialTextView textPayNow;

  @NonNull
  public final MaterialTextView textAmountDue;

  @NonNull
  public final MaterialTextView textPayWithInvoiceAmount;

  @NonNull
  public final MaterialTextView textOrderId;

  @NonNull
  public final MaterialTextView textPayWithInvoiceFinance;

  @NonNull
  public final MaterialTextView textCashOnDelivery;

  @NonNull
  public final MaterialTextView textPayLaterSubText;

  @NonNull
  public final MaterialTextView textTotalAmount;

  @NonNull
  public final MaterialTextView textTotalAmountLabel;

  /**
   * Parameters are positional. bind passes cardPayNow, cardCashOnDelivery and
   * cardPayWithInvoiceFinance as cardOne, cardTwo and cardThree, and the text views from
   * textOrderId (textOne) through textPayLaterSubText (textTen). Many parameters share a type, so
   * a swapped argument still compiles and binds the wrong view.
   */
  public FragmentPaymentBinding(@NonNull CoordinatorLayout rootView,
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
    this.btnAcceptOrder = actionButton;
    this.cardPayNow = cardOne;
    this.cardPayWithInvoiceFinance = cardThree;
    // cardTwo is the cash-on-delivery card, not invoice finance; the radio buttons follow the same
    // numbering below.
    this.cardCashOnDelivery = cardTwo;
    // The included bottomSheetOtpLayout arrives already bound as a ContainerBinding2, and
    // termsConditionLayout as a CheckBoxUnderlineBinding. Callers reach their children through
    // these nested bindings.
    this.bottomSheetOtpLayout = containerProductDetailHeader;
    this.termsConditionLayout = includedBottomSheet;
    this.errorIcon = imageFour;
    this.imgBackBtn = imageOne;
    this.imageToolTipView = imageThree;
    this.imgCloseBtn = imageTwo;
    this.textAdvanceView = labelText;
    this.radioBtnPayNow = radioOne;
    this.radioBtnPayWithInvoiceFinance = radioThree;
    this.radioBtnCashOnDelivery = radioTwo;
    // separator is the view that bind finds under R.id.vlphaBg.
    this.vlphaBg = separator;
    this.scrollContainer = setVariantLayout;
    this.textPayWithInvoiceFinanceDesc = textEight;
    this.textPayNow = textFive;
    this.textAmountDue = textFour;
    this.textPayWithInvoiceAmount = textNine;
    this.textOrderId = textOne;
    this.textPayWithInvoiceFinance = textSeven;
    this.textCashOnDelivery = textSix;
    this.textPayLaterSubText = textTen;
    this.textTotalAmount = textThree;
    this.textTotalAmountLabel = textTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, which is what bind needs. The parent still supplies layout parameters when given,
    // and the view is added to it afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentBinding bind(@NonNull View rootView) {
    // Each findViewById result takes its type from the matching constructor parameter, so a view
    // of another class under that id causes ClassCastException here. The two included layouts are
    // first bound through their own bind methods, each rooted at the view found under the
    // include's id.
    return new FragmentPaymentBinding((CoordinatorLayout) rootView,
        ContainerBinding2.bind(rootView.findViewById(R.id.bottomSheetOtpLayout)),
        rootView.findViewById(R.id.btnAcceptOrder), rootView.findViewById(R.id.cardPayNow),
        rootView.findViewById(R.id.cardCashOnDelivery),
        rootView.findViewById(R.id.cardPayWithInvoiceFinance),
        rootView.findViewById(R.id.imgBackBtn), rootView.findViewById(R.id.imgCloseBtn),
        rootView.findViewById(R.id.imageToolTipView), rootView.findViewById(R.id.errorIcon),
        rootView.findViewById(R.id.radioBtnPayNow),
        rootView.findViewById(R.id.radioBtnCashOnDelivery),
        rootView.findViewById(R.id.radioBtnPayWithInvoiceFinance),
        rootView.findViewById(R.id.scrollContainer),
        CheckBoxUnderlineBinding.bind(rootView.findViewById(R.id.termsConditionLayout)),
        rootView.findViewById(R.id.textAdvanceView), rootView.findViewById(R.id.textOrderId),
        rootView.findViewById(R.id.textTotalAmountLabel),
        rootView.findViewById(R.id.textTotalAmount), rootView.findViewById(R.id.textAmountDue),
        rootView.findViewById(R.id.textPayNow), rootView.findViewById(R.id.textCashOnDelivery),
        rootView.findViewById(R.id.textPayWithInvoiceFinance),
        rootView.findViewById(R.id.textPayWithInvoiceFinanceDesc),
        rootView.findViewById(R.id.textPayWithInvoiceAmount),
        rootView.findViewById(R.id.textPayLaterSubText), rootView.findViewById(R.id.vlphaBg));
  }
}
