// Stand-in for the PayU UPI SDK's com.payu.upisdk.PaymentOption (not served in the form the tree
// calls): the UPI apps the wrappers drive, by name.
package com.payu.upisdk;

public enum PaymentOption {
    TEZ("TEZ"), PHONEPE("PHONEPE"), SAMSUNGPAY("SAMSUNGPAY");

    private final String paymentName;

    PaymentOption(String paymentName) {
        this.paymentName = paymentName;
    }

    public String getPaymentName() {
        return paymentName;
    }
}
