package com.payu.otpassist;

/**
 * The SDK code's names for its view ids, which live in the app's resources.
 */
public final class IdRes {
    public static final int tvMessage = com.obvevel.commerce.R.id.tvMessage;
    public static final int upi_payu_loader = com.obvevel.commerce.R.id.upi_payu_loader;

    private IdRes() {
    }
}
