// Stand-in for a minified PayU SDK model (com.payu.india.Model.t0, not served): a UPI option; b is
// the name of the payment state it asks for.
package com.payu.india.Model;

public class t0 {
    public String b;
}
