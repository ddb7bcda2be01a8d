// Stand-in for com.payu.custombrowser.util.PaymentOption (the served payu-custom-browser is another
// build): the UPI apps the custom browser can hand a payment to.
package com.payu.custombrowser.util;

public enum PaymentOption {
    TEZ, PHONEPE, SAMSUNGPAY
}
