/*
 * Maps one city entry, whose JSON key is cityName, to the field city. @Expose includes the field
 * in Gson setups that serialize only exposed fields.
 */
package com.obvevel.commerce.api.model.sellercityfilter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class City {
    @Expose
    @SerializedName("cityName")
    @Nullable
    private String city;

    @Nullable
    public final String getCity() {
        return this.city;
    }

    public final void setCity(@Nullable String city) {
        this.city = city;
    }
}
