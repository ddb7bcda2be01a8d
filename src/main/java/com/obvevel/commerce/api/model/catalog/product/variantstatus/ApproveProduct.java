/*
 * ApproveProduct carries a list of ids under the JSON key "ids" and starts with an empty list.
 * getIds returns the stored list itself, so callers may fill it in place or replace it with
 * setIds.
 */
package com.obvevel.commerce.api.model.catalog.product.variantstatus;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class ApproveProduct implements Serializable {

    @SerializedName(value = "ids")
    @NotNull
    private ArrayList<String> ids = new ArrayList();

    @NotNull
    public final ArrayList<String> getIds() {
        return this.ids;
    }

    public final void setIds(@NotNull ArrayList<String> ids) {
        this.ids = ids;
    }
}
