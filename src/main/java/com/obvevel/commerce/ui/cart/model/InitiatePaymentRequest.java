/*
 * Wraps a flow-type string and a full PlaceOrderRequest into the body that starts a payment, which
 * Gson writes under the flowType and orderData keys. Both fields are marked non-null, and hashCode
 * calls hashCode on each directly, so neither may be null when a request is hashed.
 */
package com.obvevel.commerce.ui.cart.model;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InitiatePaymentRequest {

    @SerializedName("flowType")
    @NotNull
    private String flowType;

    @SerializedName("orderData")
    @NotNull
    private PlaceOrderRequest orderData;

    public InitiatePaymentRequest(@NotNull String str, @NotNull PlaceOrderRequest placeOrderRequest) {
        this.flowType = str;
        this.orderData = placeOrderRequest;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InitiatePaymentRequest)) {
            return false;
        }
        InitiatePaymentRequest initiatePaymentRequest = (InitiatePaymentRequest) obj;
        return ch.qos.logback.core.net.ssl.f.g(this.flowType, initiatePaymentRequest.flowType) && ch.qos.logback.core.net.ssl.f.g(this.orderData, initiatePaymentRequest.orderData);
    }

    @Override
    public int hashCode() {
        // Uses the same 31-multiplier scheme as the other request types: the flowType hash times
        // 31, plus the orderData hash.
        return this.orderData.hashCode() + (this.flowType.hashCode() * 31);
    }

    @Override
    @NotNull
    public String toString() {
        return "InitiatePaymentRequest(flowType=" + this.flowType + ", orderData=" + this.orderData + ")";
    }
}
