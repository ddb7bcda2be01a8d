/*
 * Dialog callback holding one pay-later activation response. On the negative button it copies the
 * response's transaction status into the app-wide Pref store, while close and positive clicks do
 * nothing.
 */
package com.obvevel.commerce.ui.cart.fragments;

import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.api.model.paylater.ActivateResponse;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.utils.DialogUtils;

public final class PayLaterActivateListener implements DialogUtils.DialogActionCallback {
    public final ApiResponse<ActivateResponse> response;

    public PayLaterActivateListener(ApiResponse<ActivateResponse> apiResponse) {
        this.response = apiResponse;
    }

    @Override
    public final void onCloseClick() {
    }

    @Override
    public final void onNegativeClick() {
        String transactionStatus;
        ActivateResponse data = this.response.getData();
        // Skips the write when the response has no data or the data has no status, so whatever
        // status was stored earlier stays unchanged.
        if (!(data == null || (transactionStatus = data.getTransactionStatus()) == null)) {
            Pref.INSTANCE.setPayLaterActivationStatus(transactionStatus);
        }
    }

    @Override
    public final void onPositiveClick() {
    }
}
