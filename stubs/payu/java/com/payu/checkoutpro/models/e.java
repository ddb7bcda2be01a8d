// Stand-in for a minified PayU CheckoutPro class (com.payu.checkoutpro.models.e, not served): the
// state of one eligibility check: the option checked (d), the option lists it is matched against
// (i for most types, j for BNPL), who hears the answer (k) and the screen it runs on (e_3).
package com.payu.checkoutpro.models;

import androidx.fragment.app.Fragment;

import com.payu.base.listeners.VerifyServiceListener;
import com.payu.base.models.ErrorResponse;
import com.payu.base.models.PaymentOption;

import java.util.ArrayList;

public class e {
    public PaymentOption d;
    public ArrayList<PaymentOption> i;
    public ArrayList<PaymentOption> j;
    public VerifyServiceListener k;
    public Fragment e_3;
    public ErrorResponse error;

    /** Records the check's failure message. */
    public void f(String message) {
        ErrorResponse errorResponse = new ErrorResponse();
        errorResponse.setErrorMessage(message);
        this.error = errorResponse;
    }
}
