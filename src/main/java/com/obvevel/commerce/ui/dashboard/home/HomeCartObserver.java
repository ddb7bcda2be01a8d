/*
 * Delivers a HomeFragment LiveData value to one of three static handlers chosen by the id given at
 * construction. Id 0 goes to handleRateCardStatus, 1 to handleCreatePo, and any other id to
 * handleQrCodeForSoCheckIn.
 */
package com.obvevel.commerce.ui.dashboard.home;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.base.model.Resource;

public final class HomeCartObserver implements Observer {
    public final int classId;
    public final HomeFragment fragment;

    public HomeCartObserver(HomeFragment homeFragment, int i) {
        this.classId = i;
        this.fragment = homeFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Id 1 is the only branch expecting a Resource. The others cast the value to ApiResponse.
        switch (this.classId) {
            case 0:
                HomeFragment.handleRateCardStatus(this.fragment, (ApiResponse) obj);
                return;
            case 1:
                HomeFragment.handleCreatePo(this.fragment, (Resource) obj);
                return;
            default:
                HomeFragment.handleQrCodeForSoCheckIn(this.fragment, (ApiResponse) obj);
                return;
        }
    }
}
