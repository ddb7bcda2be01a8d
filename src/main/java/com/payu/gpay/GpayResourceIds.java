package com.payu.gpay;

/**
 * The SDK code's names for its strings, which live in the app's resources.
 */
public final class GpayResourceIds {
    public static final int payu_network_result = com.obvevel.commerce.R.string.payu_network_result;

    private GpayResourceIds() {
    }
}
