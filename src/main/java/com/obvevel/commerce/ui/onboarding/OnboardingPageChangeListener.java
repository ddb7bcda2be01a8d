/*
 * On each ViewPager2 page selection, sends a value_prop_card_scroll analytics event through the
 * shared AnalyticsTracker2 instance. It then asks NewOnboardingActivity's statusBarColorListener
 * to apply R.color.blue100.
 */
package com.obvevel.commerce.ui.onboarding;

import androidx.viewpager2.widget.ViewPager2;

import com.obvevel.commerce.R;
import com.obvevel.commerce.utils.analytics.AnalyticsEvent;
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2;

import java.util.HashMap;

public final class OnboardingPageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final NewOnboardingActivity activity;

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);

        HashMap actionProperties = new HashMap<>();
        HashMap eventProperties = new HashMap<>();
        // Positions are reported from 1: selecting the first page, index 0, records position 1.
        eventProperties.put("position", position + 1);
        // The action map and the event map are built separately and passed to different
        // constructor arguments.
        actionProperties.put("Action", "value_prop_card_scroll");
        AnalyticsEvent event = new AnalyticsEvent(
                "Onboarding",
                "value_prop_card_scroll",
                eventProperties,
                "horizontal_scroll",
                "value_prop_card_scroll",
                null, null, false,
                actionProperties, 480);
        AnalyticsTracker2.instance.trackAnalyticsEvent(event);
        // The same colour is requested for every page, whatever the position.
        activity.statusBarColorListener.invoke(R.color.blue100);
    }

    public OnboardingPageChangeListener(NewOnboardingActivity activ) {
        super();
        this.activity = activ;
    }
}
