/*
 * Describes one order inside a bulk request: Gson serializes its six nullable fields, and callers
 * build it through the bit-mask or no-arg constructor and then fill it through the setters and the
 * two flag methods. The no-arg form leaves a new ImeiDetails in place until clearImeiDetails drops
 * it. equals and hashCode cover all six fields, so their results change whenever a setter runs.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OrderDetails {
    @SerializedName("imeiApplicable")
    @Nullable
    private Boolean imeiApplicable;
    /**
     * The JSON key is the all-lowercase "imeidetails", which differs from the field name.
     */
    @SerializedName("imeidetails")
    @Nullable
    private ImeiDetails imeiDetails;
    @SerializedName("invoiceNumber")
    @Nullable
    private String invoiceNumber;
    @SerializedName("noOfPackages")
    @Nullable
    private Integer noOfPackages;
    @SerializedName("orderId")
    @Nullable
    private String orderId;
    @SerializedName("weight")
    @Nullable
    private Double weight;

    // Each set bit in the mask replaces the matching argument with its default value.
    public OrderDetails(
            String invoiceNumber,
            String orderId,
            int defaultsMask
    ) {
        // imeiDetails has no parameter: bit 2 creates a new ImeiDetails and a clear bit leaves
        // null, while imeiApplicable, noOfPackages and weight always start null. Bits 4 and 16
        // null out invoiceNumber and orderId. Example: mask 4 with "A" and "B" keeps orderId "B"
        // and leaves invoiceNumber and imeiDetails null.
        ImeiDetails imeiDetails = (2 & defaultsMask) != 0 ? new ImeiDetails() : null;
        invoiceNumber = (4 & defaultsMask) != 0 ? null : invoiceNumber;
        orderId = (16 & defaultsMask) != 0 ? null : orderId;
        this.imeiApplicable = null;
        this.imeiDetails = imeiDetails;
        this.invoiceNumber = invoiceNumber;
        this.noOfPackages = null;
        this.orderId = orderId;
        this.weight = null;
    }

    public OrderDetails() {
        // 63 sets bits 2, 4 and 16, so the result holds a new ImeiDetails, no invoice number and
        // no order id, and every other field is null.
        this(null, null, 63);
    }

    @Nullable
    public final String getInvoiceNumber() {
        return this.invoiceNumber;
    }

    @Nullable
    public final String getOrderId() {
        return this.orderId;
    }

    public final void disableImeiApplicable() {
        // Sets FALSE rather than null, so with Gson's default null handling the flag is written to
        // the JSON instead of being left out.
        this.imeiApplicable = Boolean.FALSE;
    }

    public final void clearImeiDetails() {
        // Drops the ImeiDetails that the no-arg constructor creates; with Gson's defaults the null
        // field is then left out of the JSON.
        this.imeiDetails = null;
    }

    public final void setInvoiceNumber(@Nullable String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderDetails)) {
            return false;
        }
        OrderDetails other = (OrderDetails) obj;
        if (!ch.qos.logback.core.net.ssl.f.g(this.imeiApplicable, other.imeiApplicable)) {
            return false;
        }
        if (!ch.qos.logback.core.net.ssl.f.g(this.imeiDetails, other.imeiDetails)) {
            return false;
        }
        if (!ch.qos.logback.core.net.ssl.f.g(this.invoiceNumber, other.invoiceNumber)) {
            return false;
        }
        if (!ch.qos.logback.core.net.ssl.f.g(this.noOfPackages, other.noOfPackages)) {
            return false;
        }
        if (!ch.qos.logback.core.net.ssl.f.g(this.orderId, other.orderId)) {
            return false;
        }
        return ch.qos.logback.core.net.ssl.f.g(this.weight, other.weight);
    }

    public final void setNoOfPackages(@Nullable Integer noOfPackages) {
        this.noOfPackages = noOfPackages;
    }

    public final void setOrderId(@Nullable String orderId) {
        this.orderId = orderId;
    }

    public final void setWeight(@Nullable Double weight) {
        this.weight = weight;
    }

    @Override
    public final int hashCode() {
        int weightHash = 0;
        int hashCode = (this.imeiApplicable == null ? 0 : this.imeiApplicable.hashCode()) * 31;
        int hashCode2 = (hashCode + (this.imeiDetails == null ? 0 : this.imeiDetails.hashCode())) * 31;
        int hashCode3 = (hashCode2 + (this.invoiceNumber == null ? 0 : this.invoiceNumber.hashCode())) * 31;
        int hashCode4 = (hashCode3 + (this.noOfPackages == null ? 0 : this.noOfPackages.hashCode())) * 31;
        int hashCode5 = (hashCode4 + (this.orderId == null ? 0 : this.orderId.hashCode())) * 31;
        if (this.weight != null) {
            weightHash = this.weight.hashCode();
        }
        return hashCode5 + weightHash;
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("OrderDetails(imeiApplicable=");
        sb.append(this.imeiApplicable);
        sb.append(", imeidetails=");
        sb.append(this.imeiDetails);
        sb.append(", invoiceNumber=");
        sb.append(this.invoiceNumber);
        sb.append(", noOfPackages=");
        sb.append(this.noOfPackages);
        sb.append(", orderId=");
        sb.append(this.orderId);
        sb.append(", weight=");
        sb.append(this.weight);
        sb.append(")");
        return sb.toString();
    }
}
