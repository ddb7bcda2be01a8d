/*
 * Dialog result handler tied to one API response and one InActiveVariantListFragment. Only the
 * negative button acts: when f.g returns true for the response status and "Success", the
 * fragment's task action is set to LAUNCH_APPROVAL_REQUESTED, not its status, and the task is
 * handed to the view model's updateSvTask. Close and positive clicks do nothing.
 */
package com.obvevel.commerce.ui.catalog.fragments.productlist;

import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.utils.DialogUtils;

public final class InActiveVariantTaskCallback implements DialogUtils.DialogResultCallbacks {
    public final InActiveVariantListFragment fragment;
    public final ApiResponse<Object> response;

    @Override
    public void onCloseClick() {
    }

    @Override
    public void onNegativeClick() {
        if (ch.qos.logback.core.net.ssl.f.g(this.response.getStatus(), "Success")) {
            this.fragment.getSvTask().action = "LAUNCH_APPROVAL_REQUESTED";
            this.fragment.getViewModel().updateSvTask(this.fragment.getSvTask());
        }
    }

    @Override
    public void onPositiveClick() {
    }

    public InActiveVariantTaskCallback(ApiResponse<Object> apiResponse, InActiveVariantListFragment inActiveVariantListFragment) {
        this.response = apiResponse;
        this.fragment = inActiveVariantListFragment;
    }
}
