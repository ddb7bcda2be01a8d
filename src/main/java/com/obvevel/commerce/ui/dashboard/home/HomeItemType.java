/*
 * Lists the kinds of home screen item, each paired with a string key and an integer code.
 */
package com.obvevel.commerce.ui.dashboard.home;

import org.jetbrains.annotations.NotNull;

public enum HomeItemType {
    /**
     * Each code equals the constant's declaration position, from 0 for ITEM_EMPTY_LAYOUT to 26 for
     * ITEM_POPULAR_SEARCH. All 27 keys are distinct, and so are all 27 codes.
     */
    ITEM_EMPTY_LAYOUT("EMPTY_LAYOUT", 0),
    ITEM_CATEGORY_FEED("CATEGORY_FEED", 1),
    ITEM_BANNER("BANNER", 2),
    ITEM_FAVOURITE_CATEGORY("FAVOURITE_CATEGORY", 3),
    ITEM_FEATURED_BRANDS("FEATURED_BRANDS", 4),
    ITEM_PAY_LATER("PAYLATER", 5),
    ITEM_RECOMMENDATIONS("RECOMMENDATIONS", 6),
    ITEM_SELLER_CAROUSEL("SELLER_CAROUSEL", 7),
    ITEM_SELLER_GRID("SELLER_GRID", 8),
    /**
     * Keys do not always mirror the constant names or share one letter case. This one is
     * "simple_seller", ITEM_PAY_LATER is "PAYLATER" and ITEM_REORDER_CART is "ORDER", so name()
     * and getType() return different strings.
     */
    ITEM_SELLER_LIST("simple_seller", 9),
    ITEM_TRENDING_CATEGORY("TRENDING_CATEGORY", 10),
    ITEM_REORDER_CART("ORDER", 11),
    ITEM_BANNER_WIDGET("BANNER_WIDGET", 12),
    ITEM_BEST_OFFER("BEST_OFFER", 13),
    ITEM_SHOP_BY_PRICE("SHOP_BY_PRICE", 14),
    ITEM_SHOP_BY_MOQ("MOQ_RANGE", 15),
    ITEM_PRODUCT_SMALL("product_small", 16),
    ITEM_PRODUCT_EXTRASMALL("product_extrasmall", 17),
    ITEM_PRODUCT_MEDIUM("product_medium", 18),
    ITEM_PRODUCT_MEDIUMTILE("product_mediumtile", 19),
    ITEM_COMPLEX_SELLER("complex_seller", 20),
    ITEM_CITY("city", 21),
    ITEM_CAMPAIGN("campaign", 22),
    ITEM_CATEGORY("category", 23),
    ITEM_RECENT_SEARCH("recent_search", 24),
    ITEM_CATEGORY_SEARCH("category_search", 25),
    ITEM_POPULAR_SEARCH("popular_search", 26);
    
    private final int typeValue;
    @NotNull
    private final String type;

    HomeItemType(String str, int i) {
        this.type = str;
        this.typeValue = i;
    }

    @NotNull
    public final String getType() {
        return this.type;
    }

    public final int getTypeValue() {
        return this.typeValue;
    }
}
