/*
 * Describes an order to be placed: an optional promotion, optional purchase-order edits, an
 * optional buyer address and a required state string, each written by Gson under its annotated
 * key. The same object is nested inside InitiatePaymentRequest as orderData, so its equals and
 * hashCode feed into that class's own. equals and hashCode walk the four fields in declaration
 * order, and both must change together when a field is added.
 */
package com.obvevel.commerce.ui.cart.model;

import com.google.gson.annotations.SerializedName;
import com.obvevel.commerce.api.model.order.post.PostPOEditRequest;
import com.obvevel.commerce.api.model.sme.profile.Address;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PlaceOrderRequest {

    @SerializedName("promotionRequest")
    @Nullable
    private final PromotionRequest promotionRequest;

    @SerializedName("poEditData")
    @Nullable
    private ArrayList<PostPOEditRequest> poEditData;

    @SerializedName("buyerAddress")
    @Nullable
    private Address buyerAddress;

    @SerializedName("state")
    @NotNull
    private String state;

    /**
     * The argument order differs from AdvancePayRequest, which takes the address first. Here the
     * promotion comes first and state comes last.
     */
    public PlaceOrderRequest(@Nullable PromotionRequest promotionRequest, @Nullable ArrayList<PostPOEditRequest> arrayList, @Nullable Address address, @NotNull String str) {
        this.promotionRequest = promotionRequest;
        this.poEditData = arrayList;
        this.buyerAddress = address;
        this.state = str;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaceOrderRequest)) {
            return false;
        }
        PlaceOrderRequest placeOrderRequest = (PlaceOrderRequest) obj;
        return ch.qos.logback.core.net.ssl.f.g(this.promotionRequest, placeOrderRequest.promotionRequest) && ch.qos.logback.core.net.ssl.f.g(this.poEditData, placeOrderRequest.poEditData) && ch.qos.logback.core.net.ssl.f.g(this.buyerAddress, placeOrderRequest.buyerAddress) && ch.qos.logback.core.net.ssl.f.g(this.state, placeOrderRequest.state);
    }

    @Override
    public int hashCode() {
        PromotionRequest promotionRequest = this.promotionRequest;
        int i = 0;
        // Nullable fields count as 0, but state is hashed with no null check, so it must be set.
        // For example, if only state is set and it hashes to 5, the result is ((0*31+0)*31+0)*31+5
        // = 5.
        int hashCode = (promotionRequest == null ? 0 : promotionRequest.hashCode()) * 31;
        ArrayList<PostPOEditRequest> arrayList = this.poEditData;
        int hashCode2 = (hashCode + (arrayList == null ? 0 : arrayList.hashCode())) * 31;
        Address address = this.buyerAddress;
        if (address != null) {
            i = address.hashCode();
        }
        return this.state.hashCode() + ((hashCode2 + i) * 31);
    }

    @Override
    @NotNull
    public String toString() {
        PromotionRequest promotionRequest = this.promotionRequest;
        ArrayList<PostPOEditRequest> arrayList = this.poEditData;
        Address address = this.buyerAddress;
        String str = this.state;
        return "PlaceOrderRequest(promotionRequest=" + promotionRequest + ", poEditData=" + arrayList + ", buyerAddress=" + address + ", state=" + str + ")";
    }
}
