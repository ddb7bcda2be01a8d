package com.obvevel.commerce.ui.purchaseorder.fragment;

import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.api.model.paylater.ActivateResponse;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.utils.DialogUtils;

/**
 * Dialog callback that stores the pay-later transaction status from an activation response.
 */
public final class CreateOrderActivationCallback implements DialogUtils.DialogActionCallback {
    public final ApiResponse<ActivateResponse> response;
    public CreateOrderActivationCallback(ApiResponse<ActivateResponse> response) { this.response = response; }
    /**
     * Only the positive click stores the status. A null data or null status leaves the stored
     * preference unchanged, and the other clicks do nothing.
     */
    @Override public void onPositiveClick() {
        ActivateResponse data = response.getData();
        if (data != null) {
            String status = data.getTransactionStatus();
            if (status != null) Pref.INSTANCE.setPayLaterActivationStatus(status);
        }
    }
    @Override public void onNegativeClick() {}
    @Override public void onCloseClick() {}
}
