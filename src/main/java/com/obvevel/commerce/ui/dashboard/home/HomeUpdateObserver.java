/*
 * Forwards ApiResponse values to HomeFragment by id. Id 0 goes to handleAppScreenItems, 1 to
 * handleBasicUserInfo, and any other id to handleCartCount.
 */
package com.obvevel.commerce.ui.dashboard.home;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.api.model.ApiResponse;

public final class HomeUpdateObserver implements Observer {
    public final int classId;
    public final HomeFragment fragment;

    /**
     * Takes the fragment first and the id second. The id stays fixed for the observer's life, so
     * each instance always reaches the same handler.
     */
    public HomeUpdateObserver(HomeFragment homeFragment, int i) {
        this.classId = i;
        this.fragment = homeFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.classId) {
            case 0:
                HomeFragment.handleAppScreenItems(this.fragment, (ApiResponse) obj);
                return;
            case 1:
                HomeFragment.handleBasicUserInfo(this.fragment, (ApiResponse) obj);
                return;
            default:
                HomeFragment.handleCartCount(this.fragment, (ApiResponse) obj);
                return;
        }
    }
}
