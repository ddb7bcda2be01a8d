/*
 * VariantStatus pairs a variant id with a boolean status, both mapped by Gson. A new instance has
 * an empty id and status false. Because the default is false, a missing "status" key reads the
 * same as an explicit false.
 */
package com.obvevel.commerce.api.model.catalog.product.variantstatus;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class VariantStatus implements Serializable {

    @SerializedName(value = "variantId")
    @NotNull
    private String variantId = "";

    @SerializedName(value = "status")
    private boolean status;

    public final boolean getStatus() {
        return this.status;
    }

    @NotNull
    public final String getVariantId() {
        return this.variantId;
    }

    public final void setStatus(boolean status) {
        this.status = status;
    }

    public final void setVariantId(@NotNull String variantId) {
        this.variantId = variantId;
    }
}
