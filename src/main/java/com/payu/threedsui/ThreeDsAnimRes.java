package com.payu.threedsui;

/**
 * The SDK code's names for its drawables, which live in the app's resources.
 */
public final class ThreeDsAnimRes {
    public static final int threeds_payu_logo = com.obvevel.commerce.R.drawable.threeds_payu_logo;

    private ThreeDsAnimRes() {
    }
}
