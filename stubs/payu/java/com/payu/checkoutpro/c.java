// Stand-in for the PayU CheckoutPro string ids (com.payu.checkoutpro.c, not served), mapped to the
// app's resources.
package com.payu.checkoutpro;

import com.obvevel.commerce.R;

public final class c {
    public static final int payu_emi_not_eligible_error = R.string.payu_emi_not_eligible_error;

    private c() {
    }
}
