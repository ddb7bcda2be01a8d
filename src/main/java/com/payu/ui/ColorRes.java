/*
 * Gives SDK code names for colours that live in the app's resources, each field copying its id
 * from the app's R. The values are resource ids, not colours, so they must be resolved through a
 * Context or Resources before they are drawn.
 */
package com.payu.ui;

/**
 * The SDK code's names for its colours, which live in the app's resources.
 */
public final class ColorRes {
    public static final int color_8f9dbd = com.obvevel.commerce.R.color.color_8f9dbd;
    public static final int one_payu_colorPrimary = com.obvevel.commerce.R.color.one_payu_colorPrimary;
    public static final int payu_color_0d1b2e = com.obvevel.commerce.R.color.payu_color_0d1b2e;
    public static final int payu_color_338f9dbd = com.obvevel.commerce.R.color.payu_color_338f9dbd;
    public static final int payu_color_36b37e = com.obvevel.commerce.R.color.payu_color_36b37e;
    public static final int payu_color_de350b = com.obvevel.commerce.R.color.payu_color_de350b;

    /**
     * Private, so the class stays a holder of constants.
     */
    private ColorRes() {
    }
}
