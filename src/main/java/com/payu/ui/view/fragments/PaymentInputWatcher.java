/*
 * Reacts to each edit of the payment input. beforeTextChanged saves the old text in the fragment's
 * z, and afterTextChanged compares against it after updating the view model's LiveData flags
 * according to the flow state and the payment type. For UPI it also resets the field's stroke and
 * narrows the handle suggestion list, and in all cases it finally moves the cursor to the end when
 * exactly one character was appended. Android calls beforeTextChanged ahead of afterTextChanged
 * for each edit, so z always holds the text from just before the change being handled.
 */
package com.payu.ui.view.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.MutableLiveData;

import com.payu.base.models.BnplOption;
import com.payu.base.models.EMIOption;
import com.payu.base.models.PaymentFlowState;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.PaymentState;
import com.payu.base.models.PaymentType;
import com.payu.ui.R;
import com.payu.ui.model.utils.Utils;
import com.payu.ui.model.utils.ViewUtils;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public final class PaymentInputWatcher implements TextWatcher {
    /**
     * The fragment whose view model, views and saved previous text this watcher reads and writes.
     */
    public final l a_4;

    public PaymentInputWatcher(l fragment) {
        this.a_4 = fragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(@Nullable Editable editable) {
        // Without a view model the flag updates are skipped, but the cursor handling at the end
        // still runs.
        com.payu.ui.viewmodel.q paymentViewModel = this.a_4.b;
        if (paymentViewModel != null) {
            // String.valueOf on a null Editable gives the text "null", not an empty string.
            String text = String.valueOf(editable);
            MutableLiveData<Boolean> mutableLiveData = paymentViewModel.o;
            Boolean bool = Boolean.FALSE;
            // These four flags are reset on every edit before the branches below set the ones that
            // apply.
            mutableLiveData.setValue(bool);
            paymentViewModel.p.setValue(Boolean.TRUE);
            paymentViewModel.l.setValue(bool);
            paymentViewModel.v.setValue(bool);
            // N records whether G already held text, so it has to be set before G takes the new
            // text on the next line.
            paymentViewModel.N = paymentViewModel.G != null;
            paymentViewModel.G = text;
            PaymentFlowState paymentFlowState = paymentViewModel.c_3;
            PaymentState paymentState = paymentFlowState == null ? null : paymentFlowState.getPaymentState();
            // The state's ordinal is mapped through the switch table; a null state gives -1, which
            // matches no branch, so only the resets above apply.
            int i = paymentState == null ? -1 : com.payu.ui.viewmodel.q.a.$SwitchMap$com$payu$base$models$PaymentState[paymentState.ordinal()];
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        paymentViewModel.p.setValue(bool);
                        paymentViewModel.l.setValue(Utils.INSTANCE.isValidPhoneNumber(text));
                    }
                } else if (Utils.INSTANCE.getSIParams() != null) {
                    paymentViewModel.m.setValue(Boolean.valueOf(android.support.v4.media.session.h.a(text) > 0));
                    paymentViewModel.s.setValue(paymentViewModel.z.getString(R.string.payu_vpa_supported_text));
                    paymentViewModel.v.setValue(Boolean.TRUE);
                    paymentViewModel.t.setValue(Integer.valueOf(R.color.payu_color_0065ff));
                    paymentViewModel.K.setValue(Boolean.valueOf(kotlin.text.u.w(text, '@')));
                } else {
                    paymentViewModel.p.setValue(bool);
                    // Only a non-empty u.X form of the text sets the detail flags; otherwise C is
                    // cleared.
                    boolean hasText = kotlin.text.u.X(text).toString().length() > 0;
                    if (hasText) {
                        // D is set to an empty string whenever there is text.
                        paymentViewModel.D.setValue("");
                        paymentViewModel.p.setValue(Boolean.valueOf(kotlin.text.u.w(text, '@')));
                        paymentViewModel.m.setValue(Boolean.valueOf(kotlin.text.u.w(text, '@')));
                        paymentViewModel.C.setValue(Boolean.valueOf(!kotlin.text.u.w(text, '@') && Utils.INSTANCE.isValidNumber(text)));
                        paymentViewModel.K.setValue(Boolean.valueOf(kotlin.text.u.w(text, '@')));
                        // l turns true only for a valid phone number and is never set back to
                        // false here; the reset at the top already did that.
                        if (Utils.INSTANCE.isValidPhoneNumber(text)) {
                            paymentViewModel.l.setValue(Boolean.TRUE);
                        }
                    } else {
                        paymentViewModel.C.setValue(bool);
                    }
                    // These two flags are written whether or not the text was empty.
                    paymentViewModel.K.setValue(Boolean.valueOf(kotlin.text.u.w(text, '@')));
                    paymentViewModel.m.setValue(Boolean.valueOf(android.support.v4.media.session.h.a(text) > 0));
                }
            } else {
                PaymentType paymentType = paymentViewModel.b;
                // The first state branches on the payment type; a null type gives -1 and no
                // update.
                int i2 = paymentType != null ? com.payu.ui.viewmodel.q.a.$SwitchMap$com$payu$base$models$PaymentType[paymentType.ordinal()] : -1;
                if (i2 != 1) {
                    if (i2 != 3) {
                        if (i2 == 4) {
                            PaymentOption paymentOption = paymentViewModel.a_4;
                            BnplOption bnplOption = paymentOption instanceof BnplOption ? (BnplOption) paymentOption : null;
                            if (bnplOption != null) {
                                // The BNPL option is checked with its own eligibility, and only
                                // when a_4 really is a BnplOption.
                                paymentViewModel.a(bnplOption, text, bnplOption.isEligible());
                            }
                        }
                    } else {
                        ArrayList<PaymentOption> arrayList = paymentViewModel.d;
                        // Only the first option in d is checked; d may be null, but if it is not
                        // null it must have at least one entry, since get(0) on an empty list
                        // throws.
                        PaymentOption paymentOption2 = arrayList == null ? null : arrayList.get(0);
                        EMIOption emiOption = paymentOption2 instanceof EMIOption ? (EMIOption) paymentOption2 : null;
                        if (emiOption != null) {
                            paymentViewModel.a(emiOption, text, emiOption.isEligible());
                        }
                    }
                } else {
                    // This type only needs the phone number check.
                    paymentViewModel.m.setValue(Utils.INSTANCE.isValidPhoneNumber(text));
                }
            }
        }
        com.payu.ui.viewmodel.q upiViewModel = this.a_4.b;
        // The view model is read again here, so the UPI styling runs even after the state branches
        // above.
        if ((upiViewModel != null ? upiViewModel.b : null) == PaymentType.UPI) {
            View inputView = this.a_4.m;
            if (inputView != null) {
                inputView.setBackgroundResource(R.drawable.payu_rounded_corner_image_for_edittext);
            }
            // The input's background and stroke colour are reset on every UPI edit.
            ViewUtils.INSTANCE.updateStrokeColor(this.a_4.requireContext(), this.a_4.m, R.color.payu_color_338f9dbd);
            com.payu.ui.viewmodel.q vpaViewModel = this.a_4.b;
            if (vpaViewModel != null) {
                String vpaText = String.valueOf(editable);
                // z still holds the text from before this edit, as saved by beforeTextChanged.
                String previousText = this.a_4.z;
                int atIndex = kotlin.text.u.E(vpaText, '@', 0, 6);
                // Narrow the handle suggestions to those starting with the text from '@' on
                if (kotlin.text.u.v(vpaText, "@", false)) {
                    ArrayList matches = new ArrayList();
                    int handleStart = kotlin.text.u.E(vpaText, '@', 0, 6);
                    if (kotlin.text.u.v(vpaText, "@", false)) {
                        String handle = vpaText.substring(handleStart);
                        if (vpaText.length() < previousText.length() || !kotlin.text.q.r(vpaText, previousText, false)) {
                            for (String suggestion : vpaViewModel.H) {
                                if (kotlin.text.q.r(suggestion, handle, false)) {
                                    matches.add(suggestion);
                                }
                            }
                        } else {
                            for (String suggestion : vpaViewModel.I) {
                                if (kotlin.text.q.r(suggestion, handle, false)) {
                                    matches.add(suggestion);
                                }
                            }
                        }
                    }
                    vpaViewModel.I.clear();
                    vpaViewModel.I.addAll(matches);
                    vpaViewModel.K.setValue(Boolean.valueOf(matches.size() > 0));
                    // When the text from atIndex on is exactly one of the matches, the full text
                    // is sent to h.
                    if (matches.contains(vpaText.subSequence(atIndex, vpaText.length()).toString())) {
                        vpaViewModel.h(vpaText);
                        // L gets the text length only when the change appended to the old text,
                        // that is when the text minus its last character equals z or the q.r test
                        // passes.
                        if (vpaText.subSequence(0, vpaText.length() - 1).toString().equals(previousText) || kotlin.text.q.r(vpaText, previousText, false)) {
                            vpaViewModel.L.setValue(Integer.valueOf(vpaText.length()));
                        }
                    }
                }
            }
        }
        l fragment = this.a_4;
        String currentText = String.valueOf(editable);
        boolean isEmpty = currentText.length() == 0;
        EditText editText;
        // Keep the cursor at the end when a single character was appended
        if (!isEmpty && currentText.subSequence(0, currentText.length() - 1).toString().equals(fragment.z) && (editText = fragment.o) != null) {
            editText.setSelection(currentText.length());
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(@Nullable CharSequence charSequence, int i, int i2, int i3) {
        // The old text is saved before each change, with null stored as "null", for
        // afterTextChanged to compare with.
        String previousText = String.valueOf(charSequence);
        this.a_4.z = previousText;
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(@Nullable CharSequence charSequence, int i, int i2, int i3) {
    }
}
