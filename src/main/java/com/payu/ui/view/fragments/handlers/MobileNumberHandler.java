/*
 * Binds the mobile-number field, fills it with the phone number from the payment params, focuses
 * it and reports each change to the payment view model. Text edits arrive through a
 * CardInputWatcher at onValueSelected. That method stores the number on a CardPaymentViewModel and
 * validates it. When the number is valid and the first payment option is an EMI option, it starts
 * the eligibility check with the view model as callback. Focus changes go to
 * onMobileNumberFocusChanged together with the current text.
 */
package com.payu.ui.view.fragments.handlers;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.EMIOption;
import com.payu.base.models.PayUPaymentParams;
import com.payu.base.models.PaymentOption;
import com.payu.ui.IdRes;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.model.utils.Utils;
import com.payu.ui.model.utils.ViewUtils;
import com.payu.ui.view.CardInputWatcher;
import com.payu.ui.view.fragments.ValueSelectionListener;
import com.payu.ui.viewmodel.CardPaymentViewModel;
import com.payu.ui.viewmodel.PaymentViewModel;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MobileNumberHandler implements ValueSelectionListener, View.OnFocusChangeListener {
    @Nullable
    public TextView mobileLabel;
    @Nullable
    public ProgressBar mobileProgress;
    @Nullable
    public EditText mobileInput;
    @NotNull
    public final PaymentViewModel viewModel;

    public MobileNumberHandler(@NotNull PaymentViewModel paymentViewModel) {
        this.viewModel = paymentViewModel;
    }

    /**
     * The error text view is looked up here, but it is not stored in a field.
     */
    public final void bindViews(@NotNull View view) {
        this.mobileLabel = (TextView) view.findViewById(IdRes.tvMobileNumberLabel);
        this.mobileProgress = (ProgressBar) view.findViewById(IdRes.pbMobileNumber);
        this.mobileInput = (EditText) view.findViewById(IdRes.etMobileNumber);
        TextView textView = (TextView) view.findViewById(IdRes.tvMobileNumberError);
        EditText mobileInput2 = this.mobileInput;
        if (mobileInput2 != null) {
            // Prefill with the phone number from the payment params
            BaseApiLayer apiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
            PayUPaymentParams payUPaymentParams;
            String str;
            // If the API layer or its params are missing, the field is set to null text.
            if (apiLayer != null && (payUPaymentParams = apiLayer.getPayUPaymentParams()) != null) {
                str = payUPaymentParams.getPhone();
            } else {
                str = null;
            }
            mobileInput2.setText(str);
        }
        EditText mobileInput3 = this.mobileInput;
        // Created before the null check, and attached only when the field exists.
        CardInputWatcher cardInputWatcher = new CardInputWatcher(mobileInput3, 6, '\0', this);
        if (mobileInput3 != null) {
            mobileInput3.addTextChangedListener(cardInputWatcher);
        }
        EditText mobileInput4 = this.mobileInput;
        if (mobileInput4 != null) {
            mobileInput4.requestFocus();
        }
        EditText mobileInput5 = this.mobileInput;
        if (mobileInput5 != null) {
            Editable text = mobileInput5.getText();
            if (text != null) {
                String str2 = text.toString();
                if (str2 != null) {
                    // Reports focus as gained together with the prefilled text, so the view model
                    // sees the starting value before any edit. This happens before the keyboard is
                    // shown.
                    this.viewModel.onMobileNumberFocusChanged(true, str2);
                }
            }
        }
        if (mobileInput4 != null) {
            ViewUtils.INSTANCE.showSoftKeyboard$one_payu_ui_sdk_android_release(mobileInput4);
        }
    }

    @Override
    public final void onFocusChange(@Nullable View view, boolean z) {
        PaymentViewModel paymentViewModel = this.viewModel;
        EditText mobileInput2 = this.mobileInput;
        // Sends the current text each time, so the view model can check the number when focus is
        // lost.
        paymentViewModel.onMobileNumberFocusChanged(z, String.valueOf(mobileInput2 == null ? null : mobileInput2.getText()));
    }

    /**
     * With a view model that is not a CardPaymentViewModel, nothing is stored or validated.
     */
    @Override
    public final void onValueSelected(@NotNull String str, int i) {
        PaymentViewModel paymentViewModel = this.viewModel;
        CardPaymentViewModel cardPaymentViewModel;
        if (paymentViewModel instanceof CardPaymentViewModel) {
            cardPaymentViewModel = (CardPaymentViewModel) paymentViewModel;
        } else {
            cardPaymentViewModel = null;
        }
        if (cardPaymentViewModel != null) {
            // The raw text is stored, and it is also the value later given to the EMI option.
            cardPaymentViewModel.mobileNumber = str;
            String obj = kotlin.text.u.X(str).toString();
            // The derived string is validated, not the raw text. An empty derived string is
            // invalid without calling the validator.
            boolean z = obj.length() > 0 && Utils.INSTANCE.isValidPhoneNumber(obj);
            cardPaymentViewModel.isValidMobileNumber = z;
            if (z) {
                // A valid number triggers the EMI eligibility check for the first option
                ArrayList<PaymentOption> paymentOptions = cardPaymentViewModel.paymentOptions;
                // Only the first payment option is considered. A null list, or a first option that
                // is not an EMIOption, skips the check.
                PaymentOption paymentOption = paymentOptions == null ? null : paymentOptions.get(0);
                EMIOption eMIOption = paymentOption instanceof EMIOption ? (EMIOption) paymentOption : null;
                if (eMIOption != null) {
                    eMIOption.setPhoneNumber(str);
                    // The verifying flag is set before the API call, so observers see it while the
                    // request is running.
                    cardPaymentViewModel.isVerifyingEligibility.setValue(Boolean.TRUE);
                    BaseApiLayer apiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
                    if (apiLayer != null) {
                        apiLayer.verifyEligibilityAPI(eMIOption, cardPaymentViewModel);
                    }
                }
            }
            // Runs whether or not the number is valid, so an invalid edit can also turn the
            // proceed state off.
            cardPaymentViewModel.updateProceedState(cardPaymentViewModel.proceedState);
        }
    }
}
