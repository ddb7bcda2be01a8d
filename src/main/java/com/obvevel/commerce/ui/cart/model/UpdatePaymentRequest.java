/*
 * The request body that changes how an order is paid: a required payment-mode string and an
 * optional promotion request, written by Gson under the annotated keys. equals and hashCode both
 * use the two fields. The payment mode is hashed without a null check, so it must always be set.
 */
package com.obvevel.commerce.ui.cart.model;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UpdatePaymentRequest {

    @SerializedName("promotionRequest")
    @Nullable
    private final PromotionRequest promotionRequest;

    @SerializedName("paymentMode")
    @NotNull
    private String paymentMode;

    public UpdatePaymentRequest(@Nullable PromotionRequest promotionRequest, @NotNull String str) {
        this.promotionRequest = promotionRequest;
        this.paymentMode = str;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdatePaymentRequest)) {
            return false;
        }
        UpdatePaymentRequest updatePaymentRequest = (UpdatePaymentRequest) obj;
        return ch.qos.logback.core.net.ssl.f.g(this.promotionRequest, updatePaymentRequest.promotionRequest) && ch.qos.logback.core.net.ssl.f.g(this.paymentMode, updatePaymentRequest.paymentMode);
    }

    @Override
    public int hashCode() {
        PromotionRequest promotionRequest = this.promotionRequest;
        // The promotion hash (0 when absent) times 31, plus the payment-mode hash; for example, no
        // promotion and a mode hashing to 12 gives 0*31+12 = 12.
        return this.paymentMode.hashCode() + ((promotionRequest == null ? 0 : promotionRequest.hashCode()) * 31);
    }

    @Override
    @NotNull
    public String toString() {
        return "UpdatePaymentRequest(promotionRequest=" + this.promotionRequest + ", paymentMode=" + this.paymentMode + ")";
    }
}
