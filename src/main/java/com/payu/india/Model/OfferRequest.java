/*
 * Collects offer-query inputs from a Builder and turns them into a JSON string through toJson. The
 * constructor assigns each list by reference, so later changes to the builder's lists show in this
 * request. toJson always adds disableOverrideNceConfig set to true.
 */
package com.payu.india.Model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OfferRequest extends com.huawei.secure.android.common.ssl.util.c {
    public long txnAmount;
    public long additionalCharges;
    public List<String> offerKeys;
    public boolean autoApplyOffer;
    public List<String> bankCodes;
    public List<String> emiCodes;
    public ArrayList<SkuItem> skus;

    public OfferRequest(final Builder str) {
        this.txnAmount = str.txnAmount;
        this.additionalCharges = str.additionalCharges;
        this.offerKeys = str.offerKeys;
        this.autoApplyOffer = str.autoApplyOffer;
        this.bankCodes = str.bankCodes;
        this.emiCodes = str.emiCodes;
        this.skus = str.skus;
    }

    /**
     * Keys go into the object through the put calls below. A JSONException from any put is
     * rethrown as an unchecked RuntimeException.
     */
    public final String toJson() {
        JSONObject offerIds = new JSONObject();
        try {
            offerIds.put("txnAmount", this.txnAmount);
            JSONArray offers = new JSONArray();
            offerIds.put("additionalCharges", this.additionalCharges);
            // offerKeys is left out entirely when null, while an empty list gives an empty array.
            if (this.offerKeys != null) {
                Iterator<String> iterator = this.offerKeys.iterator();
                while (iterator.hasNext())
                    offers.put(iterator.next());
                offerIds.put("offerKeys", offers);
            }
            offerIds.put("autoApplyOffer", this.autoApplyOffer);
            // JSONObject.put with a null value removes the key, so a null bankCodes leaves
            // bankCodes out of the output.
            offerIds.put("bankCodes", this.bankCodes == null ? null : new JSONArray(this.bankCodes));
            JSONArray emi = new JSONArray();
            // emiCodes and skus are iterated without a null check, so both must be set before
            // toJson is called.
            Iterator<String> iterator = this.emiCodes.iterator();
            while (iterator.hasNext())
                emi.put(iterator.next());
            offerIds.put("emiCodes", emi);
            offerIds.put("disableOverrideNceConfig", true);
            JSONArray items = new JSONArray();
            Iterator<SkuItem> iterator2 = this.skus.iterator();
            // Each SKU adds the result of its own toJson to the skus array.
            while (iterator2.hasNext())
                items.put(iterator2.next().toJson());
            offerIds.put("skus", items);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return offerIds.toString();
    }

    /**
     * Fields start at Java defaults: zero amounts, a false autoApplyOffer and null lists.
     */
    public static final class Builder {
        public long txnAmount;
        public long additionalCharges;
        public List<String> offerKeys;
        public boolean autoApplyOffer;
        public List<String> bankCodes;
        public List<String> emiCodes;
        public ArrayList<SkuItem> skus;
    }
}
