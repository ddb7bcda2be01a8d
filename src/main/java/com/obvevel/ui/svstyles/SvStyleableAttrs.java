package com.obvevel.ui.svstyles;

import com.obvevel.commerce.R;

/**
 * Styleables of the shared components, taken from the app's R.
 */
public final class SvStyleableAttrs {
    public static final int[] SvPhoneEditLayout = R.styleable.SvPhoneEditLayout;

    private SvStyleableAttrs() {
    }
}
