package com.obvevel.commerce.utils.jsonutils;

import com.google.gson.reflect.TypeToken;
import com.obvevel.commerce.api.model.sme.SmeData;

import java.util.ArrayList;

/**
 * Keeps ArrayList<SmeData> for Gson; FeedDeserializer parses RECOMMENDATION_BUYERS values with it.
 */
public final class SmeDataListType extends TypeToken<ArrayList<SmeData>> {
}
