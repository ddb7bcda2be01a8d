// Stand-in for a minified PayU CheckoutPro helper (com.payu.checkoutpro.utils.f, not served): picks
// the payment options an eligibility response allows.
package com.payu.checkoutpro.utils;

import com.payu.base.models.PaymentOption;
import com.payu.india.Model.k0;

import java.util.ArrayList;

public final class f {
    public static final f a_4 = new f();

    private f() {
    }

    /** All the given options when the response's status is SUCCESS, else none. */
    public ArrayList<PaymentOption> o(k0 response, ArrayList<PaymentOption> options) {
        ArrayList<PaymentOption> eligible = new ArrayList<>();
        if (response != null && response.C != null && "SUCCESS".equalsIgnoreCase(response.C.getStatus())
                && options != null) {
            eligible.addAll(options);
        }
        return eligible;
    }
}
