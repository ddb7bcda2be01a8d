package com.obvevel.ui.svstyles;

import com.obvevel.commerce.R;

/**
 * Styles of the shared components, taken from the app's R.
 */
public final class SvStyleStyles {
    public static final int PhoneNumberLayout = R.style.PhoneNumberLayout;

    private SvStyleStyles() {
    }
}
