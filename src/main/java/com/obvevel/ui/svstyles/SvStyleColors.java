package com.obvevel.ui.svstyles;

import com.obvevel.commerce.R;

/**
 * Colours of the shared components, taken from the app's R.
 */
public final class SvStyleColors {
    public static final int blue100 = R.color.blue100;
    public static final int blueTint = R.color.blueTint;
    public static final int grey80 = R.color.grey80;
    public static final int text_input_hint = R.color.text_input_hint;

    private SvStyleColors() {
    }
}
