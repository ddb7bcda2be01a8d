/*
 * Checks a PAN entered by the user and stores it on a CardPaymentViewModel. onValueSelected
 * receives each edit from a watcher, stores the number, updates its validity and recomputes the
 * proceed state. onFocusChange publishes the focus state and then sets the error text and the
 * stroke color resource through the view model's LiveData. PanStrokeColorObserver reads those
 * colors. Both methods do nothing when the view model is null or not a card payment view model.
 */
package com.payu.ui.view.fragments.handlers;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.payu.payuanalytics.analytics.manager.ContextProvider;
import com.payu.ui.ColorRes;
import com.payu.ui.PayuStringRes;
import com.payu.ui.model.utils.Utils;
import com.payu.ui.view.CardInputWatcher;
import com.payu.ui.view.fragments.ValueSelectionListener;
import com.payu.ui.viewmodel.CardPaymentViewModel;
import com.payu.ui.viewmodel.PaymentViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PanInputHandler implements ValueSelectionListener, View.OnFocusChangeListener {
    @Nullable
    public EditText panInput;
    @Nullable
    public RelativeLayout panLayout;
    @Nullable
    public TextView panLabel;
    @Nullable
    public CardInputWatcher panWatcher;
    @Nullable
    public TextView panError;
    /**
     * May be null; the instanceof checks below turn that case into no action.
     */
    @Nullable
    public final PaymentViewModel viewModel;

    public PanInputHandler(@Nullable PaymentViewModel paymentViewModel) {
        this.viewModel = paymentViewModel;
    }

    @Override
    public final void onFocusChange(@Nullable View view, boolean z) {
        CardPaymentViewModel cardPaymentViewModel;
        PaymentViewModel paymentViewModel = this.viewModel;
        if (paymentViewModel instanceof CardPaymentViewModel) {
            cardPaymentViewModel = (CardPaymentViewModel) paymentViewModel;
        } else {
            cardPaymentViewModel = null;
        }
        if (cardPaymentViewModel != null) {
            cardPaymentViewModel.panFocused.setValue(Boolean.valueOf(z));
            // Validity is recomputed from the stored number, not from the field's current text. An
            // empty number is invalid without calling the validator.
            boolean z2 = cardPaymentViewModel.panNumber.length() > 0
                    && Utils.INSTANCE.isValidPanNumber(cardPaymentViewModel.panNumber);
            cardPaymentViewModel.isValidPanNumber = z2;
            // Gaining focus clears the error and sets the primary stroke. Losing focus with a
            // valid number sets the neutral stroke. Losing focus with an invalid or empty number
            // sets the error message and the error stroke.
            if (z) {
                cardPaymentViewModel.panErrorText.setValue(null);
                cardPaymentViewModel.panStrokeColor.setValue(Integer.valueOf(ColorRes.one_payu_colorPrimary));
            } else if (z2) {
                cardPaymentViewModel.panStrokeColor.setValue(Integer.valueOf(ColorRes.payu_color_338f9dbd));
            } else {
                cardPaymentViewModel.panErrorText.setValue(ContextProvider.getContext().getApplicationContext().getString(PayuStringRes.payu_invalid_pan_number));
                cardPaymentViewModel.panStrokeColor.setValue(Integer.valueOf(ColorRes.payu_color_de350b));
            }
        }
    }

    @Override
    public final void onValueSelected(@NotNull String str, int i) {
        CardPaymentViewModel cardPaymentViewModel;
        PaymentViewModel paymentViewModel = this.viewModel;
        if (paymentViewModel instanceof CardPaymentViewModel) {
            cardPaymentViewModel = (CardPaymentViewModel) paymentViewModel;
        } else {
            cardPaymentViewModel = null;
        }
        if (cardPaymentViewModel != null) {
            cardPaymentViewModel.panNumber = str;
            // Only stores the number and its validity. The error and stroke are updated when focus
            // changes, not on each edit.
            cardPaymentViewModel.isValidPanNumber = str.length() > 0 && Utils.INSTANCE.isValidPanNumber(str);
            cardPaymentViewModel.updateProceedState(cardPaymentViewModel.proceedState);
        }
    }
}
