/*
 * Passes each LiveData value to one of two HomeFragment static handlers. Id 0 sends an ApiResponse
 * to handleLoadResponse, and any other id sends a Resource to handleRepeatOrderCart.
 */
package com.obvevel.commerce.ui.dashboard.home;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.base.model.Resource;

public final class HomeLoadObserver implements Observer {
    public final int classId;
    public final HomeFragment fragment;

    public HomeLoadObserver(HomeFragment homeFragment, int i) {
        this.classId = i;
        this.fragment = homeFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // A value of another type fails its cast with ClassCastException, while null passes
        // through to the handler.
        switch (this.classId) {
            case 0:
                HomeFragment.handleLoadResponse(this.fragment, (ApiResponse) obj);
                return;
            default:
                HomeFragment.handleRepeatOrderCart(this.fragment, (Resource) obj);
                return;
        }
    }
}
