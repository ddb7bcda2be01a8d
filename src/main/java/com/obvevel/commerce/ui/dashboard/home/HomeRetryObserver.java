/*
 * Routes ApiResponse values from HomeFragment's LiveData to one of three static handlers by id. Id
 * 0 goes to handlePostRateCardStatus, 1 to handleHomeItem, and any other id to
 * handlePostConsentStatus.
 */
package com.obvevel.commerce.ui.dashboard.home;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.api.model.ApiResponse;

public final class HomeRetryObserver implements Observer {
    public final int classId;
    public final HomeFragment fragment;

    public HomeRetryObserver(HomeFragment homeFragment, int i) {
        this.classId = i;
        this.fragment = homeFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // An id other than 0 or 1 is not rejected; it is handled as the consent-status case.
        switch (this.classId) {
            case 0:
                HomeFragment.handlePostRateCardStatus(this.fragment, (ApiResponse) obj);
                return;
            case 1:
                HomeFragment.handleHomeItem(this.fragment, (ApiResponse) obj);
                return;
            default:
                HomeFragment.handlePostConsentStatus(this.fragment, (ApiResponse) obj);
                return;
        }
    }
}
