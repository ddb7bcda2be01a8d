/*
 * Single-method callback that receives a DeleteAddressBottomSheetFragment instance.
 */
package com.obvevel.commerce.ui.onboarding.bottomsheets;

public interface DeleteAddressListener {
    void onDeleteAddressRequested(DeleteAddressBottomSheetFragment bottomSheetFragment);
}
