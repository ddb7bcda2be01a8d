/*
 * Single-method callback that receives an EditAddressBottomSheetDialog instance.
 */
package com.obvevel.commerce.ui.onboarding.bottomsheets;

public interface EditAddressListener {
    void onEditAddressRequested(EditAddressBottomSheetDialog bottomSheetDialog);
}
