// Stand-in for a minified PayU SDK model (com.payu.india.Model.k0, not served): an eligibility
// response; C is its status part.
package com.payu.india.Model;

import com.payu.paymentparamhelper.f;

public class k0 {
    public f C;
}
