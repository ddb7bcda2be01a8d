/*
 * Binds the card-number and Bajaj-card-number fields and sends what the user types to the payment
 * view model. bindViews looks up the views, puts a CardInputWatcher on each field that exists,
 * focuses the fields and registers focus tracking. The watchers call back onValueSelected with the
 * field's text and view id. Card-number edits go straight to the view model. Bajaj-card edits are
 * checked here and stored on a CardPaymentViewModel, after which the proceed state is recomputed.
 * Focus changes of the card-number field are reported through onFocusChange and focusField.
 */
package com.payu.ui.view.fragments.handlers;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.payu.base.models.EMIOption;
import com.payu.ui.IdRes;
import com.payu.ui.model.utils.Utils;
import com.payu.ui.model.utils.ViewUtils;
import com.payu.ui.model.widgets.MonitoringEditText;
import com.payu.ui.view.CardInputWatcher;
import com.payu.ui.view.fragments.ValueSelectionListener;
import com.payu.ui.viewmodel.CardPaymentViewModel;
import com.payu.ui.viewmodel.PaymentViewModel;

import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CardFieldsHandler implements ValueSelectionListener, View.OnFocusChangeListener {
    @Nullable
    public TextView cardNumberLabel;
    @Nullable
    public MonitoringEditText cardNumberInput;
    @Nullable
    public EditText bajajCardInput;
    @Nullable
    public RelativeLayout cardNumberLayout;
    @Nullable
    public ImageView issuerImage;
    @Nullable
    public TextView offerText;
    @Nullable
    public CardInputWatcher cardNumberWatcher;
    @Nullable
    public CardInputWatcher bajajCardWatcher;
    @Nullable
    public ImageView cameraImage;
    /**
     * Set from outside this class, for example by ViewStateObserver. It stays null until then.
     */
    @Nullable
    public EMIOption emiOption;
    @NotNull
    public final PaymentViewModel viewModel;

    public CardFieldsHandler(@NotNull PaymentViewModel paymentViewModel) {
        this.viewModel = paymentViewModel;
    }

    /**
     * Both watchers report to this method, and the view id picks the route. An id that matches
     * neither field is ignored.
     */
    @Override
    public final void onValueSelected(@NotNull String str, int i) {
        if (i == IdRes.et_add_card) {
            this.viewModel.onCardNumberChanged(str);
        } else if (i == IdRes.et_bajaj_card_no) {
            // Bajaj mode requires the view model to be a CardPaymentViewModel. The cast throws for
            // any other type.
            CardPaymentViewModel cardPaymentViewModel = (CardPaymentViewModel) this.viewModel;
            // Clears the earlier Bajaj card state before the new text is checked.
            cardPaymentViewModel.bajajCardState.setValue(null);
            // Bajaj card numbers are validated without the spacing added while typing
            String replaceAll = Pattern.compile("\\s").matcher(str).replaceAll("");
            // An empty result is invalid without calling the validator. For example, the text
            // "1234 5678" becomes "12345678", and only that value is checked.
            cardPaymentViewModel.isValidBajajCard = replaceAll.length() > 0 && Utils.INSTANCE.isValidBajajcardNumber(replaceAll);
            // Runs after every edit, so the proceed state always reflects the latest validity
            // flag.
            cardPaymentViewModel.updateProceedState(cardPaymentViewModel.proceedState);
        }
    }

    /**
     * The flag z selects Bajaj card mode. A view whose id is not found in the layout leaves its
     * field null, and every later step skips it.
     */
    public final void bindViews(@NotNull View view, boolean z) {
        this.cardNumberLabel = (TextView) view.findViewById(IdRes.tvCardNumberLabel);
        this.cardNumberInput = (MonitoringEditText) view.findViewById(IdRes.et_add_card);
        this.cardNumberLayout = (RelativeLayout) view.findViewById(IdRes.rlCardNumber);
        this.issuerImage = (ImageView) view.findViewById(IdRes.iv_issuer_image);
        this.offerText = (TextView) view.findViewById(IdRes.tvOfferText);
        this.cameraImage = (ImageView) view.findViewById(IdRes.iv_camera_image);
        this.bajajCardInput = (EditText) view.findViewById(IdRes.et_bajaj_card_no);
        // In Bajaj card mode only the Bajaj card number field is shown
        if (z) {
            EditText editText = this.bajajCardInput;
            if (editText != null) {
                editText.setVisibility(0);
            }
            MonitoringEditText cardNumberInput2 = this.cardNumberInput;
            if (cardNumberInput2 != null) {
                cardNumberInput2.setVisibility(8);
            }
            ImageView issuerImage2 = this.issuerImage;
            if (issuerImage2 != null) {
                issuerImage2.setVisibility(8);
            }
        }
        MonitoringEditText cardNumberInput3 = this.cardNumberInput;
        if (cardNumberInput3 != null) {
            // Both watchers use the same settings and report back to this handler through
            // onValueSelected.
            this.cardNumberWatcher = new CardInputWatcher(cardNumberInput3, 5, ' ', this);
        }
        EditText bajajCardInput2 = this.bajajCardInput;
        if (bajajCardInput2 != null) {
            this.bajajCardWatcher = new CardInputWatcher(bajajCardInput2, 5, ' ', this);
        }
        MonitoringEditText cardNumberInput4 = this.cardNumberInput;
        if (cardNumberInput4 != null) {
            cardNumberInput4.addTextChangedListener(this.cardNumberWatcher);
        }
        EditText bajajCardInput3 = this.bajajCardInput;
        if (bajajCardInput3 != null) {
            bajajCardInput3.addTextChangedListener(this.bajajCardWatcher);
        }
        // The fields are focused one after the other, so where both can take focus the Bajaj field
        // ends up focused. Each call also opens the soft keyboard.
        focusField(this.cardNumberInput);
        focusField(this.bajajCardInput);
        MonitoringEditText cardNumberInput5 = this.cardNumberInput;
        if (cardNumberInput5 != null) {
            // Only the card-number field reports focus changes. The Bajaj field has no focus
            // listener.
            cardNumberInput5.setOnFocusChangeListener(this);
        }
    }

    /**
     * Does nothing for null. Only the card-number field also tells the view model that it has
     * gained focus.
     */
    public final void focusField(View view) {
        if (view != null) {
            view.requestFocus();
        }
        if (view != null && view.getId() == IdRes.et_add_card) {
            this.viewModel.onCardNumberFocusChanged(true);
        }
        if (view != null) {
            ViewUtils.INSTANCE.showSoftKeyboard$one_payu_ui_sdk_android_release(view);
        }
    }

    /**
     * Forwards both gaining and losing focus. It is registered only on the card-number field, so
     * the view argument is not checked.
     */
    @Override
    public final void onFocusChange(@Nullable View view, boolean z) {
        this.viewModel.onCardNumberFocusChanged(z);
    }
}
