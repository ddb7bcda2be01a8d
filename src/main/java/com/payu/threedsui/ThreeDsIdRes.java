package com.payu.threedsui;

/**
 * The SDK code's names for its view ids, which live in the app's resources.
 */
public final class ThreeDsIdRes {
    public static final int payu_progress_loader = com.obvevel.commerce.R.id.payu_progress_loader;

    private ThreeDsIdRes() {
    }
}
