// Stand-in for the PayU SDK class com.payu.base.models.ApiResponse (not served): a checkout API
// answer carrying the payment options it found.
package com.payu.base.models;

import java.util.ArrayList;

public class ApiResponse {
    private ArrayList<PaymentOption> paymentOptionList;

    public ArrayList<PaymentOption> getPaymentOptionList() {
        return paymentOptionList;
    }

    public void setPaymentOptionList(ArrayList<PaymentOption> paymentOptionList) {
        this.paymentOptionList = paymentOptionList;
    }
}
