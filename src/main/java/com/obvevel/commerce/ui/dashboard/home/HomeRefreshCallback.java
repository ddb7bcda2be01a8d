/*
 * Lets one object serve a HomeFragment as both its swipe-to-refresh listener and an activity
 * result callback. Each event is forwarded to a static HomeFragment handler.
 */
package com.obvevel.commerce.ui.dashboard.home;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class HomeRefreshCallback implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback {
    public final HomeFragment fragment;

    public HomeRefreshCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // The result is cast to ActivityResult, so this callback must be registered with a
        // contract that yields one, such as StartActivityForResult.
        HomeFragment.handlePayLaterIntentResult(this.fragment, (ActivityResult) obj);
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        HomeFragment.handleInitViewsRefresh(this.fragment);
    }
}
