package com.obvevel.commerce.utils.jsonutils;

import com.google.gson.reflect.TypeToken;
import com.obvevel.commerce.api.model.product.ProductData;

import java.util.ArrayList;

/**
 * Keeps ArrayList<ProductData> for Gson; FeedDeserializer parses RECOMMENDATION_PRODUCT and
 * BUY_IT_AGAIN values with it.
 */
public final class ProductDataListType extends TypeToken<ArrayList<ProductData>> {
}
