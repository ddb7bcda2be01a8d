package com.payu.ui;

/**
 * The SDK code's names for its drawables, which live in the app's resources.
 */
public final class DrawableRes {
    public static final int payu_cards_placeholder = com.obvevel.commerce.R.drawable.payu_cards_placeholder;
    public static final int payu_emi = com.obvevel.commerce.R.drawable.payu_emi;
    public static final int payu_rounded_corner_image_for_edittext = com.obvevel.commerce.R.drawable.payu_rounded_corner_image_for_edittext;
    public static final int powered_by_upi = com.obvevel.commerce.R.drawable.powered_by_upi;

    private DrawableRes() {
    }
}
