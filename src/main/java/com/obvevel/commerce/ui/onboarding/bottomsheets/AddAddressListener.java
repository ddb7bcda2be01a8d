/*
 * Single-method callback that receives an AddAddressBottomSheetFragment instance.
 */
package com.obvevel.commerce.ui.onboarding.bottomsheets;

public interface AddAddressListener {
    void onAddAddressRequested(AddAddressBottomSheetFragment bottomSheetFragment);
}
