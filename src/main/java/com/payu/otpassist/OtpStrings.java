package com.payu.otpassist;

/**
 * The SDK code's names for its strings, which live in the app's resources.
 */
public final class OtpStrings {
    public static final int payu_confirming_your_payment_with_delay = com.obvevel.commerce.R.string.payu_confirming_your_payment_with_delay;
    public static final int payu_otp_resend_otp = com.obvevel.commerce.R.string.payu_otp_resend_otp;

    private OtpStrings() {
    }
}
