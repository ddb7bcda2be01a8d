/*
 * Names the three filter section kinds, each tied to a fixed int code: 1, 2 and 3.
 */
package com.obvevel.commerce.ui.campaign.seller.model;

public enum OptionFilterType {
    STATUS(1), SORT_BY(2), CATEGORIES(3);

    private final int value;

    private OptionFilterType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
