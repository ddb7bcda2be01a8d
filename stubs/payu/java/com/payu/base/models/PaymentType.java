// Stand-in for the PayU SDK enum com.payu.base.models.PaymentType (not served): the kinds of payment.
package com.payu.base.models;

public enum PaymentType {
    CARD, NB, UPI, WALLET, BNPL
}
