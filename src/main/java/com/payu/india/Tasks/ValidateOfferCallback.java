/*
 * Bridges a hash event to offer validation. onResponse stores the hash found under
 * "validate_offer_details" in PayuSession, copies the offer request's payload into the shared
 * config, then starts a ValidateOfferTask. That task reads the hash back when it builds its
 * request, so both setHash and setPayload must happen before execute.
 */
package com.payu.india.Tasks;

import com.payu.checkoutpro.models.CheckoutProOfferModel;
import com.payu.india.Interfaces.TaskEventListener;
import com.payu.india.Model.OfferRequest2;
import com.payu.india.Model.PayuRequest;
import com.payu.india.Payu.PayuSession;

import java.util.HashMap;

/**
 * The type Validate offer callback.
 */
public final class ValidateOfferCallback implements TaskEventListener {
    public final TaskRequest request;
    public final OfferRequest2 offerModel;
    public final CheckoutProOfferModel checkoutProModel;

    /**
     * Instantiates a new Validate offer callback.
     *
     * @param request  the request
     * @param model          the model
     * @param checkoutProModel  the checkout pro model
     */
    public ValidateOfferCallback(TaskRequest request, OfferRequest2 model, CheckoutProOfferModel checkoutProModel) {
        this.request = request;
        this.offerModel = model;
        this.checkoutProModel = checkoutProModel;
    }

    @Override
    public void onResponse(HashMap eventData) {
        String offerEvent = (String) eventData
                .get("validate_offer_details");

        // The hash is stored under request.key, alongside the hash value itself.
        PayuSession.getInstance().setHash(offerEvent, request.key);
        request.config.setPayload(this.offerModel.getPayload());
        // The CheckoutProOfferModel is passed on so the task can report the result to its
        // listener.
        new ValidateOfferTask(this.checkoutProModel).execute(new PayuRequest[]{this.request.config});
    }
}
