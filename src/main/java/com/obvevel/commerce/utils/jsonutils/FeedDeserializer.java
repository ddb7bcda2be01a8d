/*
 * Turns a feed JSON object shaped as a type string plus a value into a Feed, choosing the model
 * class for value from the type. Each parsing case uses a fresh Gson instance instead of the
 * supplied context, so adapters registered on the calling Gson do not apply to nested values. Some
 * incoming types are relabelled, so the Feed type does not always match the JSON type. An
 * unrecognised type gives a Feed with a null type and null value instead of an error.
 */
package com.obvevel.commerce.utils.jsonutils;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvevel.commerce.api.model.feed.FeatureFeed;
import com.obvevel.commerce.api.model.feed.FeaturedBrandFeedWrapper;
import com.obvevel.commerce.api.model.feed.Feed;
import com.obvevel.commerce.api.model.feed.HomeBannerWrapper;
import com.obvevel.commerce.api.model.feed.HomeCategoryWrapper;
import com.obvevel.commerce.api.model.feed.SuggestedSellersWrapper;
import com.obvevel.commerce.api.model.feed.TopBrandsWrapper;
import com.obvevel.commerce.api.model.feed.TopSearchWrapper;

import java.lang.reflect.Type;

public final class FeedDeserializer implements JsonDeserializer {
    @Override
    public final Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        JsonObject asJsonObject = jsonElement.getAsJsonObject();
        // A missing "type" key makes get return null and this call throw, so every feed element
        // must carry a type.
        String asString = asJsonObject.get("type").getAsString();
        if (asString != null) {
            // Matching is exact and case-sensitive; "banner_v2", for example, falls through to the
            // default.
            switch (asString) {
                case "SUGGESTED_SELLERS": {
                    Object value = new Gson().fromJson(asJsonObject.get("value"), SuggestedSellersWrapper.class);
                    return new Feed("SUGGESTED_SELLERS", value);
                }
                case "CATEGORY_FEED": {
                    Object value = new Gson().fromJson(asJsonObject.get("value"), HomeCategoryWrapper.class);
                    return new Feed("CATEGORY_FEED", value);
                }
                case "FEATURE_PRODUCT": {
                    Object value = new Gson().fromJson(asJsonObject.get("value"), FeatureFeed.class);
                    return new Feed("FEATURE_PRODUCT", value);
                }
                case "FEATURED_BRANDS": {
                    Object value = new Gson().fromJson(asJsonObject.get("value"), FeaturedBrandFeedWrapper.class);
                    return new Feed("FEATURED_BRANDS", value);
                }
                case "VERIFY_SME":
                    // VERIFY_SME carries no payload, and any value present is ignored.
                    return new Feed("VERIFY_SME", null);
                // both types are parsed as a product recommendation list
                case "RECOMMENDATION_PRODUCT":
                case "BUY_IT_AGAIN": {
                    Object value = new Gson()
                            .fromJson(asJsonObject.get("value"), new ProductDataListType().getType());
                    // BUY_IT_AGAIN is emitted under the RECOMMENDATION_PRODUCT label, so consumers
                    // of Feed see both kinds as the same type.
                    return new Feed("RECOMMENDATION_PRODUCT", value);
                }
                case "TOP_BRANDS_ITEMS": {
                    Object value = new Gson().fromJson(asJsonObject.get("value"), TopBrandsWrapper.class);
                    return new Feed("TOP_BRANDS_ITEMS", value);
                }
                case "CATEGORY": {
                    Object value = new Gson()
                            .fromJson(asJsonObject.getAsJsonArray("value"), new CategoryFeedListType().getType());
                    return new Feed("CATEGORY", value);
                }
                case "BANNER_V2": {
                    Object value = new Gson().fromJson(asJsonObject.get("value"), HomeBannerWrapper.class);
                    // The incoming BANNER_V2 type is exposed as "BANNER", with its value parsed as
                    // a HomeBannerWrapper.
                    return new Feed("BANNER", value);
                }
                case "TOP_CATEGORY_ITEMS": {
                    Object value = new Gson().fromJson(asJsonObject.get("value"), TopSearchWrapper.class);
                    return new Feed("TOP_CATEGORY_ITEMS", value);
                }
                case "RECOMMENDATION_BUYERS": {
                    Object value = new Gson()
                            .fromJson(asJsonObject.get("value"), new SmeDataListType().getType());
                    return new Feed("RECOMMENDATION_BUYERS", value);
                }
                default:
                    break;
            }
        }
        // Reached for any unlisted type, for example {"type":"FOO","value":1}, which yields a Feed
        // with null type and null value.
        return new Feed(null, null);
    }
}
