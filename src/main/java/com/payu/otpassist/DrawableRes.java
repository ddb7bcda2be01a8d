package com.payu.otpassist;

/**
 * The SDK code's names for its drawables, which live in the app's resources.
 */
public final class DrawableRes {
    public static final int payu_loader = com.obvevel.commerce.R.drawable.payu_loader;

    private DrawableRes() {
    }
}
