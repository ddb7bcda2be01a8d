/*
 * Hosts one tracked fragment at a time in a container, normally R.id.fragment_holder, and hides
 * the soft keyboard on every touch. The replace paths reset the progress controller, remove the
 * previously tracked fragment, swap in the new one, record it in currentFragment and log a page
 * view. addFragment only adds and records. The show and title helpers all pass through
 * replaceFragment with the default container.
 */
package com.obvevel.commerce.base.activity;

import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.IdRes;

import com.obvevel.commerce.R;
import com.obvevel.commerce.base.fragment.SvBaseFragment;
import com.obvevel.commerce.ui.dashboard.DashboardActivity;
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseFragmentActivity extends SvBaseActivity {
    public static final int NO_REQUEST = 0;
    /**
     * The fragment that the next replace removes; null until the first add or replace.
     */
    @Nullable
    public SvBaseFragment currentFragment;

    @Override
    public final boolean dispatchTouchEvent(@Nullable MotionEvent motionEvent) {
        IBinder windowToken;
        View currentFocus = getCurrentFocus();
        // The keyboard is dismissed only when some view holds focus and that view is attached to a
        // window; the touch is passed on unchanged either way.
        if (!(currentFocus == null || (windowToken = currentFocus.getWindowToken()) == null)) {
            ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(windowToken, 0);
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    public final void replaceFragment(@NotNull SvBaseFragment svBaseFragment, @IdRes int i) {
        // Clears any progress and loading state left by the outgoing screen before the swap.
        getProgressController().setProgress(false);
        getProgressController().clearLoadingFlag();
        getProgressController().setLoading(false);
        SvBaseFragment svBaseFragment2 = this.currentFragment;
        if (svBaseFragment2 != null) {
            // The explicit remove also covers a current fragment that addFragment put in another
            // container, which a replace on container i would not touch.
            getSupportFragmentManager().beginTransaction().remove(svBaseFragment2).commit();
        }
        getSupportFragmentManager().beginTransaction().replace(i, svBaseFragment).commit();
        this.currentFragment = svBaseFragment;
        // The page view pairs this activity's screen name with the new fragment's page name.
        AnalyticsTracker2.instance.trackPageView(getAnalyticsScreenName(), svBaseFragment.getPageName());
    }

    public final void replaceFragment(@NotNull SvBaseFragment svBaseFragment) {
        replaceFragment(svBaseFragment, R.id.fragment_holder);
    }

    /**
     * Same steps as replaceFragment, but it sets the bundle as the fragment's arguments first and
     * always targets fragment_holder. The page view reads screenName from DashboardActivity, so
     * the host must be one.
     */
    public final void replaceFragmentWithArguments(@NotNull SvBaseFragment svBaseFragment, @NotNull Bundle bundle) {
        getProgressController().setProgress(false);
        getProgressController().clearLoadingFlag();
        getProgressController().setLoading(false);
        SvBaseFragment svBaseFragment2 = this.currentFragment;
        if (svBaseFragment2 != null) {
            getSupportFragmentManager().beginTransaction().remove(svBaseFragment2).commit();
        }
        svBaseFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_holder, svBaseFragment).commit();
        this.currentFragment = svBaseFragment;
        AnalyticsTracker2.instance.trackPageView(((DashboardActivity) this).screenName, svBaseFragment.getPageName());
    }

    public final void showFragmentWithTitle(@NotNull SvBaseFragment svBaseFragment, int i) {
        setTitle(i);
        replaceFragment(svBaseFragment, R.id.fragment_holder);
    }

    // The catalog screens show their first fragment, overlays and the toolbar through these.
    public final void showFragment(@NotNull SvBaseFragment svBaseFragment) {
        replaceFragment(svBaseFragment, R.id.fragment_holder);
    }

    /**
     * Unlike replaceFragment, this leaves the progress state, the previous fragment and analytics
     * untouched.
     */
    public final void addFragment(@NotNull SvBaseFragment svBaseFragment, @IdRes int i) {
        getSupportFragmentManager().beginTransaction().add(i, svBaseFragment).commit();
        this.currentFragment = svBaseFragment;
    }

    public final void showToolbar(boolean isVisible) {
        setActionBarVisible(isVisible);
    }

    public final void hideLoading() {
        getProgressController().setLoading(false);
    }

    /**
     * The mask and extra object are ignored and the passed id is not used: the fragment always
     * goes to fragment_holder.
     */
    public static void replaceFragment$default(BaseFragmentActivity activity, SvBaseFragment svBaseFragment, int i, int mask, Object obj) {
        activity.replaceFragment(svBaseFragment, R.id.fragment_holder);
    }
}
