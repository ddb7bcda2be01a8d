/*
 * Aliases five app string ids under the names SDK code uses. Each constant equals the app's
 * R.string entry of the same name and can be passed anywhere a string resource id is expected.
 */
package com.payu.ui;

/**
 * The SDK code's names for its strings, which live in the app's resources.
 */
public final class StringRes {
    public static final int payu_back = com.obvevel.commerce.R.string.payu_back;
    public static final int payu_save_card_and_pay = com.obvevel.commerce.R.string.payu_save_card_and_pay;
    public static final int payu_tenure_revisit_message = com.obvevel.commerce.R.string.payu_tenure_revisit_message;
    public static final int payu_this_card_will_be_saved = com.obvevel.commerce.R.string.payu_this_card_will_be_saved;
    public static final int payu_this_card_will_not_be_saved = com.obvevel.commerce.R.string.payu_this_card_will_not_be_saved;

    /**
     * No instances are made; only the static constants are read.
     */
    private StringRes() {
    }
}
