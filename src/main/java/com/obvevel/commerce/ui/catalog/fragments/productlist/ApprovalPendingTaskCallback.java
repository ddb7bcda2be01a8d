/*
 * Dialog result handler tied to one API response and one ApprovalPendingProductListFragment. Only
 * the negative button acts: when f.g returns true for the response status and the string
 * "Success", the fragment's task gets status FAILED and is passed to the view model's
 * updateSvTask. Close and positive clicks do nothing.
 */
package com.obvevel.commerce.ui.catalog.fragments.productlist;

import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.utils.DialogUtils;

public final class ApprovalPendingTaskCallback implements DialogUtils.DialogResultCallbacks {
    public final ApprovalPendingProductListFragment fragment;
    public final ApiResponse<Object> response;

    @Override
    public void onCloseClick() {
    }

    @Override
    public void onNegativeClick() {
        if (ch.qos.logback.core.net.ssl.f.g(this.response.getStatus(), "Success")) {
            this.fragment.getSvTask().status = "FAILED";
            this.fragment.getViewModel().updateSvTask(this.fragment.getSvTask());
        }
    }

    @Override
    public void onPositiveClick() {
    }

    public ApprovalPendingTaskCallback(ApiResponse<Object> apiResponse, ApprovalPendingProductListFragment approvalPendingProductListFragment) {
        this.response = apiResponse;
        this.fragment = approvalPendingProductListFragment;
    }
}
