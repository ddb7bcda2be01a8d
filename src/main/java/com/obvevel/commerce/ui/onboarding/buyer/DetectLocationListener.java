/*
 * Listener for the detect-my-location bottom sheet. When a location string is ready, it opens a
 * MapsBottomsheet for that string and attaches a MapsLocationCallback that holds the same activity
 * and string, so a confirmed map result can call back into the activity. Dismissal is ignored.
 */
package com.obvevel.commerce.ui.onboarding.buyer;

import com.obvevel.commerce.ui.onboarding.bottomsheets.DetectMyLocationBottomSheetFragment;
import com.obvevel.commerce.ui.onboarding.bottomsheets.MapsBottomsheet;

import org.jetbrains.annotations.NotNull;

public final class DetectLocationListener implements DetectMyLocationBottomSheetFragment.DetectMyLocationListener {

    public final BuyerOnboardingActivity activity;

    public DetectLocationListener(BuyerOnboardingActivity buyerOnboardingActivity) {
        this.activity = buyerOnboardingActivity;
    }

    @Override // com.obvevel.commerce.ui.onboarding.bottomsheets.DetectMyLocationBottomSheetFragment.DetectMyLocationListener
    public final void onDismissed() {
    }

    @Override // com.obvevel.commerce.ui.onboarding.bottomsheets.DetectMyLocationBottomSheetFragment.DetectMyLocationListener
    public final void onLocationReady(@NotNull String str) {
        BuyerOnboardingActivity buyerOnboardingActivity = this.activity;
        MapsBottomsheet mapsBottomsheet = new MapsBottomsheet(str);
        // Shown with an empty tag. The response listener is set after show, on the same
        // MapsBottomsheet instance.
        mapsBottomsheet.show(buyerOnboardingActivity.getSupportFragmentManager(), "");
        mapsBottomsheet.setMapResponseListener(new MapsLocationCallback(buyerOnboardingActivity, str));
    }
}
