/*
 * Wraps a list of OrderDetails that Gson writes under the single key "request"; equals, hashCode
 * and toString all follow that list alone.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BulkInvoiceRequest {
    @SerializedName("request")
    @NotNull
    private ArrayList<OrderDetails> requests;

    public BulkInvoiceRequest(
            @NotNull ArrayList<OrderDetails> requests
    ) {
        // Stores the caller's list itself, so entries the caller adds later also appear in this
        // request and change its hash.
        this.requests = requests;
    }

    public BulkInvoiceRequest() {
        // Starts with an empty list rather than null, so hashCode and toString work on a fresh
        // instance.
        this(new ArrayList<OrderDetails>());
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BulkInvoiceRequest)) {
            return false;
        }
        BulkInvoiceRequest other = (BulkInvoiceRequest) obj;
        return ch.qos.logback.core.net.ssl.f.g(this.requests, other.requests);
    }

    @Override
    public final int hashCode() {
        return this.requests.hashCode();
    }

    @Override
    @NotNull
    public final String toString() {
        return "BulkInvoiceRequest(request=" + this.requests + ")";
    }
}
