/*
 * Holds a seller's invoice preferences as filled by Gson: three flags, optional numbering settings
 * in InvoiceNumberData, and a Profile. Only autoInvoiceNumberActive and invoiceNumberData have
 * getters. equals and hashCode recurse into both nested objects, so their own equality decides the
 * result here.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SmeInvoicePreferenceData {
    @SerializedName("autoAcceptanceEnabled")
    private boolean autoAcceptanceEnabled;
    @SerializedName("autoInvoiceNumberActive")
    private boolean autoInvoiceNumberActive;
    @SerializedName("enablePaymentSummary")
    private boolean enablePaymentSummary;
    @SerializedName("invoiceNumberData")
    @Nullable
    private InvoiceNumberData invoiceNumberData;
    @SerializedName("profile")
    @NotNull
    private Profile profile;

    public final boolean isAutoInvoiceNumberActive() {
        return this.autoInvoiceNumberActive;
    }

    @Nullable
    public final InvoiceNumberData getInvoiceNumberData() {
        return this.invoiceNumberData;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SmeInvoicePreferenceData)) {
            return false;
        }
        SmeInvoicePreferenceData other = (SmeInvoicePreferenceData) obj;
        if (this.autoAcceptanceEnabled != other.autoAcceptanceEnabled) {
            return false;
        }
        if (this.autoInvoiceNumberActive != other.autoInvoiceNumberActive) {
            return false;
        }
        if (this.enablePaymentSummary != other.enablePaymentSummary) {
            return false;
        }
        if (!ch.qos.logback.core.net.ssl.f.g(this.invoiceNumberData, other.invoiceNumberData)) {
            return false;
        }
        return ch.qos.logback.core.net.ssl.f.g(this.profile, other.profile);
    }

    @Override
    public final int hashCode() {
        int autoAcceptanceHash = this.autoAcceptanceEnabled ? 1 : 0;
        int hashCode1 = autoAcceptanceHash * 31;
        int autoInvoiceNumberHash = this.autoInvoiceNumberActive ? 1 : 0;
        int hashCode2 = (hashCode1 + autoInvoiceNumberHash) * 31;
        int paymentSummaryHash = this.enablePaymentSummary ? 1 : 0;
        int hashCode3 = (hashCode2 + paymentSummaryHash) * 31;
        return this.profile.hashCode() + ((hashCode3 + (this.invoiceNumberData == null ? 0 : this.invoiceNumberData.hashCode())) * 31);
    }

    @Override
    @NotNull
    public final String toString() {
        InvoiceNumberData invoiceNumberData = this.invoiceNumberData;
        Profile profile = this.profile;
        StringBuilder sb = new StringBuilder("SmeInvoicePreferenceData(autoAcceptanceEnabled=");
        sb.append(this.autoAcceptanceEnabled);
        sb.append(", autoInvoiceNumberActive=");
        sb.append(this.autoInvoiceNumberActive);
        sb.append(", enablePaymentSummary=");
        sb.append(this.enablePaymentSummary);
        sb.append(", invoiceNumberData=");
        sb.append(invoiceNumberData);
        sb.append(", profile=");
        sb.append(profile);
        sb.append(")");
        return sb.toString();
    }
}
