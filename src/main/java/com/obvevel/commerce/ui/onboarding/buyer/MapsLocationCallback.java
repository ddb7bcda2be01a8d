/*
 * MapsBottomsheet result callback that keeps the activity and location string it was built with.
 * On a true result it calls showDetectLocation with PENDING status and that string; a false result
 * does nothing.
 */
package com.obvevel.commerce.ui.onboarding.buyer;

import com.obvevel.commerce.ui.onboarding.bottomsheets.DetectMyLocationBottomSheetFragment;
import com.obvevel.commerce.ui.onboarding.bottomsheets.MapsBottomsheet;

public final class MapsLocationCallback implements MapsBottomsheet.ResponseListener {

    public final BuyerOnboardingActivity activity;

    public final String location;

    public MapsLocationCallback(BuyerOnboardingActivity buyerOnboardingActivity, String str) {
        this.activity = buyerOnboardingActivity;
        this.location = str;
    }

    @Override // com.obvevel.commerce.ui.onboarding.bottomsheets.MapsBottomsheet.ResponseListener
    public final void onVerificationResult(boolean z) {
        // The location passed on is the one captured when DetectLocationListener built this
        // callback, not a value from the map sheet.
        if (z) {
            this.activity.showDetectLocation(this.activity, DetectMyLocationBottomSheetFragment.VerificationStatus.PENDING, this.location);
        }
    }
}
