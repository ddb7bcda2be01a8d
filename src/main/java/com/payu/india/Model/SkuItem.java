package com.payu.india.Model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One product line of an offer request: its SKU id, amount and quantity.
 */
public class SkuItem {
    public String skuId;
    public String skuAmount;
    public int quantity;

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("skuId", skuId);
        json.put("skuAmount", skuAmount);
        json.put("quantity", quantity);
        return json;
    }
}
