/*
 * Dialog callback that, on the negative button only, swaps the onboarding screens for the
 * dashboard, while the close and positive buttons do nothing. It keeps the activity it is built
 * with and uses it both to start DashboardActivity and to finish itself.
 */
package com.obvevel.commerce.ui.onboarding.fragments;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.obvevel.commerce.ui.dashboard.DashboardActivity;
import com.obvevel.commerce.utils.DialogUtils.DialogActionCallback;

public final class DashboardRedirectCallback implements DialogActionCallback {
    public final FragmentActivity activity;

    public DashboardRedirectCallback(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
    }

    @Override // com.obvevel.commerce.utils.DialogUtils.DialogActionCallback
    public final void onCloseClick() {
    }

    @Override // com.obvevel.commerce.utils.DialogUtils.DialogActionCallback
    public final void onNegativeClick() {
        Activity fragmentActivity = this.activity;
        // With a null activity the click is ignored and nothing is launched.
        if (fragmentActivity != null) {
            // Open the dashboard as a fresh task, clearing the onboarding stack
            Intent intent = new Intent(fragmentActivity, DashboardActivity.class);
            // setFlags replaces every flag the intent already had instead of adding to them.
            intent.setFlags(268468224);
            fragmentActivity.startActivity(intent);
            // Finishing after startActivity takes this activity off the screen once the dashboard
            // starts.
            fragmentActivity.finish();
        }
    }

    @Override // com.obvevel.commerce.utils.DialogUtils.DialogActionCallback
    public final void onPositiveClick() {
    }
}
