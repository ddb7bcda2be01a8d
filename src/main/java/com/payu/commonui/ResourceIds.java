package com.payu.commonui;

/**
 * The SDK code's names for its styles, which live in the app's resources.
 */
public final class ResourceIds {
    public static final int PayU_BottomSheetDialogTheme = com.obvevel.commerce.R.style.PayU_BottomSheetDialogTheme;

    private ResourceIds() {
    }
}
