/*
 * Wraps the Gson-mapped "docsData" array of AvailableInvoiceData entries together with a nullable
 * "sellerOrgId", and makes the whole response Parcelable. When writing, each doc entry parcels
 * itself through its own writeToParcel, and sellerOrgId is written last. The creator expects an
 * int count, then that many entries rebuilt through AvailableInvoiceData.CREATOR, then the seller
 * id. Any change to that layout must be mirrored on both sides.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AvailableInvoiceResponse implements Parcelable {

    /**
     * Declared NotNull and set to an empty list by the no-argument constructor. hashCode calls
     * docs.hashCode() with no null guard.
     */
    @SerializedName("docsData")
    @NotNull
    private ArrayList<AvailableInvoiceData> docs;
    @SerializedName("sellerOrgId")
    @Nullable
    private String sellerOrgId;



    /**
     * Starts with an empty, mutable doc list rather than null, and with no seller id.
     */
    public AvailableInvoiceResponse() {
        this.docs = new ArrayList<>();
        this.sellerOrgId = null;
    }

    public AvailableInvoiceResponse(@NotNull final ArrayList<AvailableInvoiceData> docs, @Nullable final String sellerOrgId) {
        this.docs = docs;
        this.sellerOrgId = sellerOrgId;
    }

    @Override
    public void writeToParcel(@NotNull Parcel dest, int flags) {
        // The iterator comes from s.e, which is given both the list and the parcel. Each element
        // then writes itself with the same flags.
        final Iterator iterator = androidx.camera.core.s.e(this.docs, dest);
        while (iterator.hasNext()) {
            ((AvailableInvoiceData) iterator.next()).writeToParcel(dest, flags);
        }

        // Written after every entry, matching the final readString in createFromParcel.
        dest.writeString(sellerOrgId);
    }

    @Override
    public int describeContents() {
        return 0;
    }
    @NotNull
    public static final Creator<AvailableInvoiceResponse> CREATOR = new AvailableInvoiceResponseCreator();

    /**
     * Returns the live list rather than a copy, so callers that add or remove entries change this
     * object and its hashCode.
     */
    @NotNull
    public final ArrayList<AvailableInvoiceData> getDocs() {
        return this.docs;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof AvailableInvoiceResponse)) return false;

        AvailableInvoiceResponse that = (AvailableInvoiceResponse) other;
        if (!ch.qos.logback.core.net.ssl.f.g(this.docs, that.docs)) return false;
        if (!ch.qos.logback.core.net.ssl.f.g(this.sellerOrgId, that.sellerOrgId)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // docs is hashed directly with no null check, unlike sellerOrgId below.
        result = 31 * result + docs.hashCode();
        result = 31 * result + (sellerOrgId == null ? 0 : sellerOrgId.hashCode());
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "AvailableInvoiceResponse(docsData=" + docs + ", sellerOrgId=" + sellerOrgId + ")";
    }

    public static final class AvailableInvoiceResponseCreator implements Creator<AvailableInvoiceResponse> {

        @Override
        public AvailableInvoiceResponse createFromParcel(Parcel parcel) {
            // The leading int is taken as the entry count, and the list is presized to it.
            int size = parcel.readInt();
            ArrayList<AvailableInvoiceData> docs = new ArrayList<>(size);
            // Each step reads one entry from the parcel into the list and returns the next index
            for (int i = 0; i != size; i = androidx.camera.camera2.internal.compat.p.b(AvailableInvoiceData.CREATOR,
                    parcel, docs, i, 1)) {
            }
            // sellerOrgId is read only after the loop, so the loop must consume exactly size
            // entries first.
            return new AvailableInvoiceResponse(docs, parcel.readString());
        }

        @Override
        public AvailableInvoiceResponse[] newArray(int size) {
            return new AvailableInvoiceResponse[size];
        }
    }
}
