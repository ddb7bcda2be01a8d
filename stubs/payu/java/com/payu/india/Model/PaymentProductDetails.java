// Stand-in for the PayU SDK model com.payu.india.Model.PaymentProductDetails (not served): one
// payment product; b is its payment type name.
package com.payu.india.Model;

public class PaymentProductDetails {
    public String b;
}
