package com.payu.otpassist;

/**
 * The SDK code's names for its styles, which live in the app's resources.
 */
public final class StyleRes {
    public static final int Theme_AppCompat_Light_NoActionBar = androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar;

    private StyleRes() {
    }
}
