/*
 * Gson type token describing a HashMap of String keys to POproductsData values, for deserializing
 * that generic map.
 */
package com.obvevel.commerce.ui.sme.profile.adapter;

import com.google.gson.reflect.TypeToken;
import com.obvevel.commerce.ui.purchaseorder.Data.POproductsData;

import java.util.HashMap;

public final class ProductAdapterCollectionType extends TypeToken<HashMap<String, POproductsData>> {
    public ProductAdapterCollectionType() {
    }
}
