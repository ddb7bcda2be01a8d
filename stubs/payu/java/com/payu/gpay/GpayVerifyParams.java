// Stand-in for com.payu.gpay.GpayVerifyParams (not in the served form): where a Google Pay payment is
// verified.
package com.payu.gpay;

public class GpayVerifyParams {
    public String verifyUrl;
}
