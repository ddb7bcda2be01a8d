package com.payu.india.Tasks;

import com.payu.india.Interfaces.PayuResponseListener;
import com.payu.india.Interfaces.TaskEventListener;
import com.payu.india.Model.PayuRequest;
import com.payu.india.Model.QuickPay.QuickPayRequest;
import com.payu.india.Payu.PayuSession;

import java.util.HashMap;

/**
 * The type Quick pay event callback.
 */
public final class QuickPayEventCallback implements TaskEventListener {

    public final TaskRequest request;
    public final QuickPayRequest quickPayModel;
    public final PayuResponseListener callback;

    /**
     * Instantiates a new Quick pay event callback.
     *
     * @param request  the request
     * @param quickPayModel  the quick pay model
     * @param callback       the callback
     */
    public QuickPayEventCallback(TaskRequest request, QuickPayRequest quickPayModel, PayuResponseListener callback) {
        this.request = request;
        this.quickPayModel = quickPayModel;
        this.callback = callback;
    }

    @Override
    public void onResponse(HashMap eventData) {
        // A missing "quickPayEvent" yields null, which is stored as the session hash.
        final String quickPayEvent = (String) eventData.get("quickPayEvent");
        // Must come before execute: QuickPayFetchTask reads this session hash in doInBackground
        // and sends it with the request.
        PayuSession.getInstance().setHash(quickPayEvent, request.key);
        // Overwrites the payload on the shared config object, so request.config carries the
        // QuickPay body.
        request.config.setPayload(this.quickPayModel.getPayload());
        QuickPayFetchTask quickPayFetchTask = new QuickPayFetchTask(callback);
        quickPayFetchTask.execute(new PayuRequest[]{this.request.config});

    }
}
