/*
 * Sets up the onboarding landing screen. onCreate inflates the layout and checks that the
 * navHostFragment and nudge children are present. It then hands the CoordinatorLayout root to
 * setSvChildContentView and turns the action bar off. If a child is missing it throws instead.
 * getAnalyticsScreenName reports a fixed screen name.
 */
package com.obvevel.commerce.ui.onboarding;

import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.moengage.widgets.NudgeView;
import com.obvevel.commerce.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OnBoardingLandingActivity extends BaseOnBoardingLandingActivity {

    @NotNull
    public final String screenName;

    public OnBoardingLandingActivity() {
        // Fixed value returned by getAnalyticsScreenName.
        this.screenName = "OnBoardingLandingActivity";
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent and not attached; the root view is given to
        // setSvChildContentView below.
        View view = this.getLayoutInflater().inflate(R.layout.activity_on_boarding_landing, null, false);
        // The layout root must be a CoordinatorLayout, or this cast throws ClassCastException.
        CoordinatorLayout binding1 = (CoordinatorLayout) view;
        // Both child views must be present, otherwise fail like a generated view binding
        int missingId = R.id.navHostFragment;
        FragmentContainerView navHostFragment = ViewBindings.findChildViewById(view, R.id.navHostFragment);
        if (navHostFragment != null) {
            // missingId moves forward before each lookup, so the exception names the first absent
            // child. If navHostFragment exists but nudge does not, the message names R.id.nudge.
            missingId = R.id.nudge;
            NudgeView nudge = ViewBindings.findChildViewById(view, R.id.nudge);
            if (nudge != null) {
                super.setSvChildContentView(binding1);
                this.setActionBarVisible(false);
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NotNull
    public final String getAnalyticsScreenName() {
        return this.screenName;
    }
}
