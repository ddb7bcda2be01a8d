/*
 * Dialog result handler tied to one API response and one PublishedProductListFragment. Only the
 * negative button acts: when f.g returns true for the response status and "Success", the
 * fragment's task gets status FAILED and is passed to the view model's updateSvTask. Close and
 * positive clicks do nothing.
 */
package com.obvevel.commerce.ui.catalog.fragments.productlist;

import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.utils.DialogUtils;

public final class PublishedTaskCallback implements DialogUtils.DialogResultCallbacks {
    public final PublishedProductListFragment fragment;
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

    public PublishedTaskCallback(ApiResponse<Object> apiResponse, PublishedProductListFragment publishedProductListFragment) {
        this.response = apiResponse;
        this.fragment = publishedProductListFragment;
    }
}
