/*
 * Holds company and seller profile fields that Gson fills by key; there is no declared constructor
 * and no accessor, and the shown code reads it only through equals, hashCode and toString, as the
 * profile of SmeInvoicePreferenceData. The @NotNull fields start null in an instance made by the
 * implicit constructor and stay null when their key is missing from the JSON.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals;

import androidx.camera.camera2.internal.m0;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Profile {
    @SerializedName("businessType")
    @NotNull
    private List<String> businessType;
    @SerializedName("companyEmailId")
    @NotNull
    private String companyEmailId;
    @SerializedName("companyName")
    @NotNull
    private String companyName;
    @SerializedName("companyNumber")
    @NotNull
    private String companyNumber;
    /**
     * A primitive, so an absent key leaves it false.
     */
    @SerializedName("isSellerEnabled")
    private boolean isSellerEnabled;
    @SerializedName("orgId")
    @NotNull
    private String orgId;
    @SerializedName("sellWishList")
    @NotNull
    private List<String> sellWishList;
    @SerializedName("smeId")
    @NotNull
    private String smeId;
    @SerializedName("solvId")
    @NotNull
    private String solvId;
    @SerializedName("user")
    @NotNull
    private List<Object> user;

    @Override
    public final int hashCode() {
        int hash = this.businessType.hashCode() * 31;
        hash = android.support.v4.media.c.b(this.companyEmailId, hash, 31);
        hash = android.support.v4.media.c.b(this.companyName, hash, 31);
        hash = android.support.v4.media.c.b(this.companyNumber, hash, 31);
        hash = (hash + (this.isSellerEnabled ? 1 : 0)) * 31;
        hash = android.support.v4.media.c.b(this.orgId, hash, 31);
        hash = android.support.v4.media.d.b(this.sellWishList, hash, 31);
        hash = android.support.v4.media.c.b(this.smeId, hash, 31);
        hash = android.support.v4.media.c.b(this.solvId, hash, 31);
        return this.user.hashCode() + hash;
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder("Profile(businessType=");
        sb.append(this.businessType);
        sb.append(", companyEmailId=");
        sb.append(this.companyEmailId);
        sb.append(", companyName=");
        androidx.activity.result.c.i(sb, this.companyName, ", companyNumber=", this.companyNumber, ", isSellerEnabled=");
        m0.h(sb, this.isSellerEnabled, ", orgId=", this.orgId, ", sellWishList=");
        sb.append(this.sellWishList);
        sb.append(", smeId=");
        sb.append(this.smeId);
        sb.append(", solvId=");
        sb.append(this.solvId);
        sb.append(", user=");
        sb.append(this.user);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Profile)) {
            return false;
        }
        Profile other = (Profile) obj;
        if (!ch.qos.logback.core.net.ssl.f.g(this.businessType, other.businessType)) {
            return false;
        }
        if (!ch.qos.logback.core.net.ssl.f.g(this.companyEmailId, other.companyEmailId)) {
            return false;
        }
        if (!ch.qos.logback.core.net.ssl.f.g(this.companyName, other.companyName)) {
            return false;
        }
        if (!ch.qos.logback.core.net.ssl.f.g(this.companyNumber, other.companyNumber)) {
            return false;
        }
        if (this.isSellerEnabled != other.isSellerEnabled) {
            return false;
        }
        if (!ch.qos.logback.core.net.ssl.f.g(this.orgId, other.orgId)) {
            return false;
        }
        if (!ch.qos.logback.core.net.ssl.f.g(this.sellWishList, other.sellWishList)) {
            return false;
        }
        if (!ch.qos.logback.core.net.ssl.f.g(this.smeId, other.smeId)) {
            return false;
        }
        if (!ch.qos.logback.core.net.ssl.f.g(this.solvId, other.solvId)) {
            return false;
        }
        return ch.qos.logback.core.net.ssl.f.g(this.user, other.user);
    }
}
