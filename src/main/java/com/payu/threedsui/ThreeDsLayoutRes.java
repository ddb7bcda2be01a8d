package com.payu.threedsui;

/**
 * The SDK code's names for its layouts, which live in the app's resources.
 */
public final class ThreeDsLayoutRes {
    public static final int custom_progress_dialog = com.obvevel.commerce.R.layout.custom_progress_dialog;

    private ThreeDsLayoutRes() {
    }
}
