/*
 * Gives SDK code constant names for layouts compiled into the app's resource package. Each field
 * holds the same int id as the like-named entry in the app's R.layout, so inflating by one of
 * these names loads the app's layout.
 */
package com.payu.ui;

/**
 * The SDK code's names for its layouts, which live in the app's resources.
 */
public final class LayoutRes {
    public static final int fragment_card_mobile_tenure = com.obvevel.commerce.R.layout.fragment_card_mobile_tenure;
    public static final int fragment_card_tenure = com.obvevel.commerce.R.layout.fragment_card_tenure;
    public static final int fragment_cardnum_mobile_tenure = com.obvevel.commerce.R.layout.fragment_cardnum_mobile_tenure;
    public static final int fragment_cardnum_tenure = com.obvevel.commerce.R.layout.fragment_cardnum_tenure;
    public static final int fragment_mobile_pan_tenure = com.obvevel.commerce.R.layout.fragment_mobile_pan_tenure;
    public static final int layout_emi_tenure = com.obvevel.commerce.R.layout.layout_emi_tenure;
    public static final int save_card_nudge_bottomsheet = com.obvevel.commerce.R.layout.save_card_nudge_bottomsheet;

    /**
     * Private, so the class is only ever a holder of constants and is never instantiated.
     */
    private LayoutRes() {
    }
}
