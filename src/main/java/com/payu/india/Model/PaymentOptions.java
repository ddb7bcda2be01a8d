/*
 * Builds a JSON object wrapped under a paymentOptions key from three strings set on a Builder.
 */
package com.payu.india.Model;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentOptions {
    public final String optionKey;
    public final String optionValueKey;
    public final String optionValue;

    public PaymentOptions(final Builder builder) {
        this.optionKey = builder.optionKey;
        this.optionValueKey = builder.optionValueKey;
        this.optionValue = builder.optionValue;
    }

    /**
     * With optionValue set, the result nests it: key A, value key B and value C give
     * {"paymentOptions":{"A":{"B":"C"}}}. With optionValue null the result is
     * {"paymentOptions":{"A":"B"}}. A null optionKey makes put throw JSONException, which is
     * ignored, so the result is an empty object.
     */
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            if (this.optionValue != null) {
                JSONObject paymentOptionValue = new JSONObject();
                paymentOptionValue.put(this.optionValueKey, this.optionValue);
                params.put(this.optionKey, paymentOptionValue);
            } else
                params.put(this.optionKey, this.optionValueKey);
            json.put("paymentOptions", params);
        } catch (JSONException ignored) {
        }
        return json;
    }

    public static final class Builder {
        public String optionKey;
        public String optionValueKey;
        public String optionValue;

        public Builder() {
            this.optionKey = null;
            this.optionValueKey = null;
            this.optionValue = null;
        }
    }
}
