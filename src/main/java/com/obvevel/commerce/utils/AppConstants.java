/*
 * Holds app-wide fixed values for categories, image sizing, upload limits and MIME types, plus one
 * value read from the remote app config. Everything is static, and INSTANCE exists so callers can
 * use the two instance getters, which just return the static fields.
 */
package com.obvevel.commerce.utils;

import com.obvevel.commerce.api.model.config.AppConfig;
import com.obvevel.commerce.api.model.config.Features;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class AppConstants {
    @NotNull
    public static final AppConstants INSTANCE = new AppConstants();

    public static final int defaultCount = 7;

    @NotNull
    public static final String[] categories = new String[]{"HoReCa", "Apparels & Fashion", "Consumer Electronics", "Home Furnishing", "Footwear", "FMCG", "Toys and Sports"};
    public static final float imageSizeRatio = 180.0f;
    public static final int maxFileSize = 100;
    public static final int maxCodeLength = 16;

    @NotNull
    public static final List<String> uuids = kotlin.collections.CollectionsKt.listOf(new String[]{"7f63ec3a-244f-413c-9a28-5b617f0bca2e", "04b492b4-9fc9-44f6-b1a5-94ee98706e2f"});
    /**
     * Unlike its neighbours this field is not final, so any code can change the timeout that later
     * readers see.
     */
    public static long timeoutMillis = 120000L;
    public static final int imageSize = 180;
    public static final int thumbnailSize = 100;
    public static final double scaleFactor = 0.2d;

    @NotNull
    public static final ArrayList<String> allowedMimeTypes = kotlin.collections.CollectionsKt.arrayListOf(new String[]{"application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "text/plain", "application/pdf", "image/jpeg", "image/jfif", "image/png", "*/*"});
    /**
     * Assigned once, in the static block below, when the class is first loaded; a config fetched
     * after that point is not picked up.
     */
    public static final int productShareCount;

    static {
        // Taken from the remote app config, 200 when no config is loaded
        AppConfig sharedInstance = AppConfig.Companion.getSharedInstance();
        Features features;
        int shareCount;
        // The assignment inside the condition lets a null config and a null features object both
        // fall through to the default.
        if (sharedInstance != null && (features = sharedInstance.getFeatures()) != null) {
            shareCount = features.getProductShareCount();
        } else {
            shareCount = 200;
        }
        productShareCount = shareCount;
    }

    public final int getProductShareCount() {
        return productShareCount;
    }

    public final int getMaxCodeLength() {
        return maxCodeLength;
    }
}
