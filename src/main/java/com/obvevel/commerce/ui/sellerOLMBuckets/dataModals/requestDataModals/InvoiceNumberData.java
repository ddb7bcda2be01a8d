/*
 * Receives invoice numbering settings from JSON: Gson fills the eight fields by their serialized
 * names, and the class exposes them only through getters, with no setters or declared constructor.
 * When a key is absent, both booleans stay false and the six strings stay null. equals and
 * hashCode cover all eight fields, including id and newCustomFormatSetting, which have no getter.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals;

import androidx.camera.camera2.internal.m0;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InvoiceNumberData {
    @SerializedName("active")
    private boolean active;
    @SerializedName("currentRunningNumber")
    @Nullable
    private String currentRunningNumber;
    @SerializedName("id")
    @Nullable
    private String id;
    @SerializedName("invoiceFormat")
    @Nullable
    private String invoiceFormat;
    @SerializedName("newCustomFormatSetting")
    private boolean newCustomFormatSetting;
    @SerializedName("prefix")
    @Nullable
    private String prefix;
    @SerializedName("runningNumber")
    @Nullable
    private String runningNumber;
    @SerializedName("suffix")
    @Nullable
    private String suffix;

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb = android.support.v4.media.d.g("InvoiceNumberData(active=", this.active, ", currentRunningNumber=", this.currentRunningNumber, ", id=");
        androidx.activity.result.c.i(sb, this.id, ", invoiceFormat=", this.invoiceFormat, ", newCustomFormatSetting=");
        m0.h(sb, this.newCustomFormatSetting, ", prefix=", this.prefix, ", runningNumber=");
        return android.support.v4.media.a.f(sb, this.runningNumber, ", suffix=", this.suffix, ")");
    }

    public final boolean isActive() {
        return this.active;
    }

    @Nullable
    public final String getCurrentRunningNumber() {
        return this.currentRunningNumber;
    }

    @Nullable
    public final String getInvoiceFormat() {
        return this.invoiceFormat;
    }

    @Nullable
    public final String getPrefix() {
        return this.prefix;
    }

    @Nullable
    public final String getRunningNumber() {
        return this.runningNumber;
    }

    @Nullable
    public final String getSuffix() {
        return this.suffix;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InvoiceNumberData)) {
            return false;
        }
        InvoiceNumberData other = (InvoiceNumberData) obj;
        if (this.active != other.active) {
            return false;
        }
        if (!ch.qos.logback.core.net.ssl.f.g(this.currentRunningNumber, other.currentRunningNumber)) {
            return false;
        }
        if (!ch.qos.logback.core.net.ssl.f.g(this.id, other.id)) {
            return false;
        }
        if (!ch.qos.logback.core.net.ssl.f.g(this.invoiceFormat, other.invoiceFormat)) {
            return false;
        }
        if (this.newCustomFormatSetting != other.newCustomFormatSetting) {
            return false;
        }
        if (!ch.qos.logback.core.net.ssl.f.g(this.prefix, other.prefix)) {
            return false;
        }
        if (!ch.qos.logback.core.net.ssl.f.g(this.runningNumber, other.runningNumber)) {
            return false;
        }
        return ch.qos.logback.core.net.ssl.f.g(this.suffix, other.suffix);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order, multiplying by 31 at each step, with booleans as
        // 1 or 0 and null strings as 0; int overflow wraps silently. Example: active true with
        // every other field null or false gives 31, 961, 29791, 923521, 28629151, 887503681, and
        // then 27512614111, which wraps to 1742810335.
        int activeHash = this.active ? 1 : 0;
        int activePart = activeHash * 31;
        int suffixHash = 0;
        int hashCode = (activePart + (this.currentRunningNumber == null ? 0 : this.currentRunningNumber.hashCode())) * 31;
        int hashCode2 = (hashCode + (this.id == null ? 0 : this.id.hashCode())) * 31;
        int hashCode3 = (hashCode2 + (this.invoiceFormat == null ? 0 : this.invoiceFormat.hashCode())) * 31;
        int customFormatHash = this.newCustomFormatSetting ? 1 : 0;
        int customFormatPart = (hashCode3 + customFormatHash) * 31;
        int hashCode4 = (customFormatPart + (this.prefix == null ? 0 : this.prefix.hashCode())) * 31;
        int hashCode5 = (hashCode4 + (this.runningNumber == null ? 0 : this.runningNumber.hashCode())) * 31;
        if (this.suffix != null) {
            suffixHash = this.suffix.hashCode();
        }
        return hashCode5 + suffixHash;
    }
}
