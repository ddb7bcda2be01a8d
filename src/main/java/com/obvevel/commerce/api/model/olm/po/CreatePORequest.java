/*
 * Carries the buyer id, seller id, a type string and an optional discount detail for creating a
 * PO. The type starts as PURCHASE and both ids as empty strings. Only the fields a caller sets
 * differ from these defaults.
 */
package com.obvevel.commerce.api.model.olm.po;

import com.google.gson.annotations.SerializedName;
import com.obvevel.commerce.api.model.productdetail.detailNew.DiscountDetail;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Because the class implements Serializable, serializing an instance with a non-null
 * discountDetail also needs DiscountDetail to be serializable. Otherwise Java throws
 * NotSerializableException.
 */
public final class CreatePORequest implements Serializable
{

    @NotNull
    private String buyerId = "";

    @NotNull
    private String sellerId = "";

    @NotNull
    private String type;

    /**
     * Only this field names its key explicitly; Gson uses the plain field names for the others.
     */
    @SerializedName("discountDetail")
    @Nullable
    private DiscountDetail discountDetail;

    public CreatePORequest() {
        this.type = "PURCHASE";
    }

    @NotNull
    public final String getBuyerId() {
        return this.buyerId;
    }

    @Nullable
    public final DiscountDetail getDiscountDetail() {
        return this.discountDetail;
    }

    @NotNull
    public final String getSellerId() {
        return this.sellerId;
    }

    @NotNull
    public final String getType() {
        return this.type;
    }

    public final void setBuyerId(@NotNull String buyerId) {
        this.buyerId = buyerId;
    }

    public final void setDiscountDetail(@Nullable DiscountDetail discountDetail) {
        this.discountDetail = discountDetail;
    }

    public final void setSellerId(@NotNull String sellerId) {
        this.sellerId = sellerId;
    }

    public final void setType(@NotNull String type) {
        this.type = type;
    }


}
