package com.payu.ui;

/**
 * The SDK code's names for its view ids, which live in the app's resources.
 */
public final class ViewIds {
    public static final int etExpiry = com.obvevel.commerce.R.id.etExpiry;
    public static final int et_add_card = com.obvevel.commerce.R.id.et_add_card;

    private ViewIds() {
    }
}
