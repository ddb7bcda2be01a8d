/*
 * Keeps the ArrayList<CategoryFeed> type argument for Gson; FeedDeserializer uses it to parse the
 * value array of a CATEGORY entry.
 */
package com.obvevel.commerce.utils.jsonutils;

import com.google.gson.reflect.TypeToken;
import com.obvevel.commerce.api.model.feed.CategoryFeed;

import java.util.ArrayList;

public final class CategoryFeedListType extends TypeToken<ArrayList<CategoryFeed>> {
}
