package com.obvevel.ui.svstyles;

import com.obvevel.commerce.R;

/**
 * Layout ids of the shared components, taken from the app's R.
 */
public final class LayoutIds {
    public static final int view_phone_edit = R.layout.view_phone_edit;
    public static final int view_snack_bar = R.layout.view_snack_bar;

    private LayoutIds() {
    }
}
