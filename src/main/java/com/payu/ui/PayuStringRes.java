package com.payu.ui;

/**
 * The SDK code's names for its strings, which live in the app's resources.
 */
public final class PayuStringRes {
    public static final int enter_vpa_id = com.obvevel.commerce.R.string.enter_vpa_id;
    public static final int mobile_not_eligibile_error = com.obvevel.commerce.R.string.mobile_not_eligibile_error;
    public static final int payu_invalid_pan_number = com.obvevel.commerce.R.string.payu_invalid_pan_number;
    public static final int payu_select_installment = com.obvevel.commerce.R.string.payu_select_installment;

    private PayuStringRes() {
    }
}
