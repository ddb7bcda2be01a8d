/*
 * Gives the shared component code one place to read view ids from. Each field copies the matching
 * id out of the app's R, so that code and layouts use the same number.
 */
package com.obvevel.ui.svstyles;

import com.obvevel.commerce.R;

/**
 * View ids of the shared components' layouts, taken from the app's R.
 */
public final class SvStyleIds {
    /**
     * Each value must stay equal to an id declared in the inflated layout, because findViewById
     * returns null for an id the view tree does not contain.
     */
    public static final int container = R.id.container;
    public static final int countryCode = R.id.countryCode;
    public static final int imActionLeft = R.id.imActionLeft;
    public static final int mobileLabel = R.id.mobileLabel;
    public static final int phoneNumber = R.id.phoneNumber;
    public static final int separator = R.id.separator;
    public static final int snackBackground = R.id.snackBackground;
    public static final int tvAction = R.id.tvAction;
    public static final int tvClose = R.id.tvClose;
    public static final int tvMessage = R.id.tvMessage;

    /**
     * Private and empty, so the class only holds constants and is never instantiated.
     */
    private SvStyleIds() {
    }
}
