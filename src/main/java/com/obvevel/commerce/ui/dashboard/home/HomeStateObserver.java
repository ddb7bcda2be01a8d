/*
 * Sends each ApiResponse to HomeFragment.handleOrderActionCount when the id is 0, and to
 * handleAdditionalData for any other id, so one class serves two observers.
 */
package com.obvevel.commerce.ui.dashboard.home;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.api.model.ApiResponse;

public final class HomeStateObserver implements Observer {
    public final int classId;
    /**
     * Kept for as long as the observer stays registered, since every emission is passed to it.
     */
    public final HomeFragment fragment;

    public HomeStateObserver(HomeFragment homeFragment, int i) {
        this.classId = i;
        this.fragment = homeFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.classId) {
            case 0:
                HomeFragment.handleOrderActionCount(this.fragment, (ApiResponse) obj);
                return;
            default:
                HomeFragment.handleAdditionalData(this.fragment, (ApiResponse) obj);
                return;
        }
    }
}
