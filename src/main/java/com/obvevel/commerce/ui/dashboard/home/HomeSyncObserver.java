/*
 * Forwards ApiResponse values to HomeFragment by id. Id 0 goes to handleRateCardCategories, 1 to
 * handleBusinessCategory, and any other id to handlePayLaterLiveData.
 */
package com.obvevel.commerce.ui.dashboard.home;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.api.model.ApiResponse;

public final class HomeSyncObserver implements Observer {
    public final int classId;
    public final HomeFragment fragment;

    public HomeSyncObserver(HomeFragment homeFragment, int i) {
        this.classId = i;
        this.fragment = homeFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Every branch casts the value the same way, so the id alone decides which handler runs.
        switch (this.classId) {
            case 0:
                HomeFragment.handleRateCardCategories(this.fragment, (ApiResponse) obj);
                return;
            case 1:
                HomeFragment.handleBusinessCategory(this.fragment, (ApiResponse) obj);
                return;
            default:
                HomeFragment.handlePayLaterLiveData(this.fragment, (ApiResponse) obj);
                return;
        }
    }
}
