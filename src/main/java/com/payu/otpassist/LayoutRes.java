package com.payu.otpassist;

/**
 * The SDK code's names for its layouts, which live in the app's resources.
 */
public final class LayoutRes {
    public static final int payu_prog_dialog_otpassist = com.obvevel.commerce.R.layout.payu_prog_dialog_otpassist;

    private LayoutRes() {
    }
}
