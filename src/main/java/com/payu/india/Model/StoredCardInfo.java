/*
 * Describes a stored payment instrument, copies its values from a Builder, and serialises it into
 * a JSONObject.
 */
package com.payu.india.Model;

import org.json.JSONException;
import org.json.JSONObject;

public final class StoredCardInfo {
    public String paymentCode;
    public String category;
    public String vpa;
    public String cardNumber;
    public String cardToken;
    public int cardTokenType;

    public StoredCardInfo(final Builder builder) {
        this.paymentCode = builder.paymentCode;
        this.category = builder.category;
        this.vpa = builder.vpa;
        this.cardNumber = builder.cardNumber;
        this.cardToken = builder.cardToken;
        this.cardTokenType = builder.cardTokenType;
    }

    /**
     * cardHash and cardMask are put as null, and JSONObject.put with null removes the key, so
     * neither appears; any other field left null is also left out. cardTokenType is added only
     * when cardToken is set. A cardToken of "t" with type 2 gives cardTokenType 2, while a null
     * token leaves it out even if the type is nonzero. A JSONException is dropped, and the partly
     * filled object is returned.
     */
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("cardHash", (Object) null);
            json.put("cardMask", (Object) null);
            json.put("paymentCode", this.paymentCode);
            json.put("category", this.category);
            json.put("vpa", this.vpa);
            json.put("cardNumber", this.cardNumber);
            json.put("cardToken", this.cardToken);
            if (this.cardToken != null)
                json.put("cardTokenType", this.cardTokenType);
        } catch (JSONException e) {
            e.getMessage();
        }
        return json;
    }

    public static final class Builder {
        public String paymentCode;
        public String category;
        public String vpa;
        public String cardNumber;
        public String cardToken;
        public int cardTokenType;
    }
}
