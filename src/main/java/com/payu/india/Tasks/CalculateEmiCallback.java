package com.payu.india.Tasks;

import com.payu.checkoutpro.models.CheckoutProEmiModel;
import com.payu.india.Interfaces.TaskEventListener;
import com.payu.india.Model.OfferRequest;
import com.payu.india.Model.PayuRequest;
import com.payu.india.Payu.PayuSession;

import java.util.HashMap;

/**
 * The type Calculate emi callback.
 */
public final class CalculateEmiCallback implements TaskEventListener {

    public final TaskRequest request;
    public final OfferRequest model;
    public final CheckoutProEmiModel checkoutProModel;

    /**
     * Instantiates a new Calculate emi callback.
     *
     * @param request  the request
     * @param model          the OfferRequest model
     * @param checkoutProEmiModel  the Checkout Pro Base model
     */
    public CalculateEmiCallback(TaskRequest request, OfferRequest model, CheckoutProEmiModel checkoutProEmiModel) {
        this.request = request;
        this.model = model;
        this.checkoutProModel = checkoutProEmiModel;
    }

    @Override
    public void onResponse(HashMap eventData) {
        // Expects the hash as a String under "calculate_emi_hash". A missing key yields null; any
        // other type throws ClassCastException.
        String calculateEmiHash = (String) eventData
                .get("calculate_emi_hash");

        // The hash is stored on the shared session under request.key before the task starts.
        PayuSession.getInstance().setHash(calculateEmiHash, request.key);
        // Overwrites the payload on the shared config object, which is then passed to the task.
        request.config.setPayload(this.model.getPayload());
        new EmiCalculateTask(checkoutProModel).execute(new PayuRequest[]{this.request.config});
    }
}
