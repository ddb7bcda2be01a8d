// Stand-in for the PayU SDK class com.payu.base.models.PaymentOption (not served): one way to pay
// that the checkout lists.
package com.payu.base.models;

public class PaymentOption {
    private PaymentType paymentType;
    private String bankName;

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(PaymentType paymentType) {
        this.paymentType = paymentType;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
