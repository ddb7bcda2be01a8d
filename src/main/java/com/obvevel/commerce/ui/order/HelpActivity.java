/*
 * Hosts the help screen. onCreate inflates activity_help, requires its navHostFragment and nudge
 * views, keeps the nudge in an ActivityHelpBinding and installs the root through
 * setSvChildContentView. It then sends a Browse Page View analytics event with page-name Help and
 * hides the action bar. onStart initialises the nudge view. Dependency injection comes through
 * HelpActivityInjector, called by the context listener that HiltComponentActivity registers.
 */
package com.obvevel.commerce.ui.order;

import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.moengage.core.Properties;
import com.moengage.widgets.NudgeView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.ActivityHelpBinding;
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HelpActivity extends HiltComponentActivity {
    @NotNull
    public final String pageName = "Help Home";

    public ActivityHelpBinding binding;

    @Override
    @NotNull
    public final String getAnalyticsScreenName() {
        return this.pageName;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so the root carries no parent layout params until
        // setSvChildContentView installs it.
        View view = this.getLayoutInflater().inflate(R.layout.activity_help, null, false);
        CoordinatorLayout root = (CoordinatorLayout) view;
        // Tracks which lookup is pending, so the exception names navHostFragment if that is
        // absent, otherwise nudge; navHostFragment itself is only checked, not kept.
        int missingId = R.id.navHostFragment;
        if ((FragmentContainerView) ViewBindings.findChildViewById(view, R.id.navHostFragment) != null) {
            missingId = R.id.nudge;
            NudgeView nudgeView = ViewBindings.findChildViewById(view, R.id.nudge);
            if (nudgeView != null) {
                this.binding = new ActivityHelpBinding(root, nudgeView);
                this.setSvChildContentView(root);
                // The analytics event is sent only after the binding and content view are in
                // place, so it is skipped when a required view is missing.
                Properties helpLogPropertiesList = new Properties();
                helpLogPropertiesList.addAttribute("page-name", "Help");
                AnalyticsTracker2 moEngageAnalyticsUtils = AnalyticsTracker2.instance;
                moEngageAnalyticsUtils.sendMoeEvent("Browse Page View", helpLogPropertiesList);
                this.setActionBarVisible(false);
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onNavigateUp() {
        // Back handling runs first and the superclass result is still returned to the caller.
        this.onBackPressed();
        return super.onNavigateUp();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // binding is assigned in onCreate, which precedes onStart, so it is non-null here unless
        // onCreate threw.
        this.binding.nudgeView.initialiseNudgeView(this);
    }
}
