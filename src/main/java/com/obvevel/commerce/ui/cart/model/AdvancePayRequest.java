/*
 * Carries the buyer address, purchase-order edit list and promotion request that are sent together
 * for an advance payment, and Gson writes each field under the key in its SerializedName
 * annotation. Every field may be null. equals, hashCode and toString all read the same three
 * fields in the same order, so a field added to one of them must be added to the others to keep
 * equal requests hashing alike.
 */
package com.obvevel.commerce.ui.cart.model;

import com.google.gson.annotations.SerializedName;
import com.obvevel.commerce.api.model.order.post.PostPOEditRequest;
import com.obvevel.commerce.api.model.sme.profile.Address;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdvancePayRequest {

    @SerializedName("buyerAddress")
    @Nullable
    private final Address buyerAddress;

    @SerializedName("poEditData")
    @Nullable
    private ArrayList<PostPOEditRequest> poEditData;

    @SerializedName("promotionRequest")
    @Nullable
    private final PromotionRequest promotionRequest;

    /**
     * The list is kept by reference and not copied, so later changes the caller makes to it show
     * up in this request.
     */
    public AdvancePayRequest(@Nullable Address address, @Nullable ArrayList<PostPOEditRequest> arrayList, @Nullable PromotionRequest promotionRequest) {
        this.buyerAddress = address;
        this.poEditData = arrayList;
        this.promotionRequest = promotionRequest;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdvancePayRequest)) {
            return false;
        }
        AdvancePayRequest advancePayRequest = (AdvancePayRequest) obj;
        return ch.qos.logback.core.net.ssl.f.g(this.buyerAddress, advancePayRequest.buyerAddress) && ch.qos.logback.core.net.ssl.f.g(this.poEditData, advancePayRequest.poEditData) && ch.qos.logback.core.net.ssl.f.g(this.promotionRequest, advancePayRequest.promotionRequest);
    }

    @Override
    public int hashCode() {
        Address address = this.buyerAddress;
        // Folds the fields as ((address*31)+list)*31+promotion, with a null field counting as 0;
        // for example, with only promotionRequest set and hashing to 7, the result is
        // (0*31+0)*31+7 = 7.
        int hashCode = (address == null ? 0 : address.hashCode()) * 31;
        ArrayList<PostPOEditRequest> arrayList = this.poEditData;
        int hashCode2 = (hashCode + (arrayList == null ? 0 : arrayList.hashCode())) * 31;
        PromotionRequest promotionRequest = this.promotionRequest;
        return hashCode2 + (promotionRequest != null ? promotionRequest.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        Address address = this.buyerAddress;
        ArrayList<PostPOEditRequest> arrayList = this.poEditData;
        PromotionRequest promotionRequest = this.promotionRequest;
        return "AdvancePayRequest(buyerAddress=" + address + ", poEditData=" + arrayList + ", promotionRequest=" + promotionRequest + ")";
    }
}
