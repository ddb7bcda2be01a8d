/*
 * Carries the filter data returned by the API, mapped by Gson from the categories and locations
 * keys, and implements Serializable. Only categories has a getter, so locations are reachable only
 * through equals, hashCode and toString.
 */
package com.obvevel.commerce.ui.campaign.seller.model;

import ch.qos.logback.core.net.ssl.f;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdvancedFiltersApiData implements Serializable {
    @SerializedName("categories")
    @Nullable
    private List<AdvancedFilterCategory> categories;
    @SerializedName("locations")
    @NotNull
    private List<String> locations;

    @NotNull
    public String toString() {
        return "AdvancedFiltersApiData(categories=" + this.categories + ", locations=" + this.locations + ')';
    }

    public int hashCode() {
        // A null categories list counts as 0, but locations is dereferenced directly, so this
        // method needs locations to be non-null.
        return ((this.categories == null ? 0 : this.categories.hashCode()) * 31 + this.locations.hashCode());
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AdvancedFiltersApiData)) {
            return false;
        } else {
            AdvancedFiltersApiData otherData = (AdvancedFiltersApiData) other;

            if (!f.g(this.categories, otherData.categories)) {
                return false;
            } else {
                return f.g(this.locations, otherData.locations);
            }
        }
    }

    @Nullable
    public List<AdvancedFilterCategory> getCategories() {
        return this.categories;
    }
}
