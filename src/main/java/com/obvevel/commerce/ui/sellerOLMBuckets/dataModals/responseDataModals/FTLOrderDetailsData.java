/*
 * Bundles an invoice, an order detail and a purchase record, which Gson fills from JSON, with an
 * order id that travels only through code and parcels. The two nested Parcelable parts are written
 * through their own writeToParcel, each behind a 0/1 flag. The purchase record goes through Java
 * serialization. The Creator reads all of them back in exactly that order. All four fields, the id
 * included, take part in equals, hashCode and toString.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.obvevel.commerce.api.model.order.PoData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ch.qos.logback.core.net.ssl.f;

public final class FTLOrderDetailsData implements Parcelable {
    @SerializedName("invoice")
    @Nullable
    private Invoice invoice;
    @SerializedName("orderDetail")
    @Nullable
    private OrderDetail orderDetail;
    @SerializedName("purchaseDetail")
    @Nullable
    private PoData purchaseDetail;
    /**
     * The field is transient, so Gson skips it by default when reading and writing JSON. It is
     * public and mutable so callers can set it after parsing, and it is still written to the
     * parcel and compared in equals.
     */
    @Nullable
    public transient String orderId;
    @NotNull
    public static final Parcelable.Creator<FTLOrderDetailsData> CREATOR = new Creator();

    @Nullable
    public final Invoice getInvoice() {
        return this.invoice;
    }

    @Nullable
    public final OrderDetail getOrderDetail() {
        return this.orderDetail;
    }

    @Nullable
    public final PoData getPurchaseDetail() {
        return this.purchaseDetail;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof FTLOrderDetailsData)) {
            return false;
        } else {
            FTLOrderDetailsData other = (FTLOrderDetailsData)o;
            // The fields are compared with f.g in the order invoice, orderDetail, purchaseDetail,
            // orderId, returning false at the first pair it rejects.
            if (!f.g(this.invoice, other.invoice)) {
                return false;
            } else if (!f.g(this.orderDetail, other.orderDetail)) {
                return false;
            } else if (!f.g(this.purchaseDetail, other.purchaseDetail)) {
                return false;
            } else {
                return f.g(this.orderId, other.orderId);
            }
        }
    }

    @Override
    public final int hashCode() {
        Invoice invoiceValue = this.invoice;
        int absentHash = 0;
        int hash;
        if (invoiceValue == null) {
            hash = 0;
        } else {
            hash = invoiceValue.hashCode();
        }

        hash *= 31;
        OrderDetail detailValue = this.orderDetail;
        int detailResult;
        if (detailValue == null) {
            detailResult = 0;
        } else {
            detailResult = detailValue.hashCode();
        }

        // The running total is multiplied by 31 before the next field's hash is added, and a null
        // field adds 0. With all four fields null the result is 0, and any overflow wraps silently
        // in int arithmetic.
        detailResult = (hash + detailResult) * 31;
        PoData purchaseValue = this.purchaseDetail;
        int purchaseResult;
        if (purchaseValue == null) {
            purchaseResult = 0;
        } else {
            purchaseResult = purchaseValue.hashCode();
        }

        purchaseResult = (detailResult + purchaseResult) * 31;
        String idValue = this.orderId;
        // absentHash is 0, so resetting hash here means a null orderId adds nothing to the sum.
        hash = absentHash;
        if (idValue != null) {
            hash = idValue.hashCode();
        }

        return purchaseResult + hash;
    }

    @Override
    @NotNull
    public final String toString() {
        Invoice invoiceValue = this.invoice;
        OrderDetail detailValue = this.orderDetail;
        PoData purchaseValue = this.purchaseDetail;
        String idValue = this.orderId;
        return "FTLOrderDetailsData(invoice=" + invoiceValue + ", orderDetail=" + detailValue + ", purchaseDetail=" + purchaseValue + ", orderId=" + idValue + ")";
    }

    public FTLOrderDetailsData(@Nullable Invoice invoice, @Nullable OrderDetail orderDetail, @Nullable PoData purchaseDetail, @Nullable String orderId) {
        this.invoice = invoice;
        this.orderDetail = orderDetail;
        this.purchaseDetail = purchaseDetail;
        this.orderId = orderId;
    }

    /**
     * Gson can build the object through this constructor, so keys missing from the JSON keep these
     * empty objects. orderId has no JSON key and stays null until a caller sets it.
     */
    public FTLOrderDetailsData() {
        // Starts with empty, all-default nested objects rather than nulls.
        Invoice emptyInvoice = new Invoice();
        OrderDetail emptyOrderDetail = new OrderDetail();
        PoData emptyPurchaseDetail = new PoData();
        this.invoice = emptyInvoice;
        this.orderDetail = emptyOrderDetail;
        this.purchaseDetail = emptyPurchaseDetail;
        this.orderId = null;
    }

    @Override
    public final void writeToParcel(@NotNull Parcel parcel, int flags) {
        Invoice invoiceValue = this.invoice;
        // A 0 marks a missing invoice so the reader skips the nested read. Otherwise a 1 is
        // followed by the invoice's own fields, and createFromParcel mirrors this by checking
        // readInt before calling Invoice.CREATOR.
        if (invoiceValue == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            invoiceValue.writeToParcel(parcel, flags);
        }

        OrderDetail detailValue = this.orderDetail;
        if (detailValue == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            detailValue.writeToParcel(parcel, flags);
        }

        // The purchase record uses Java serialization rather than a flag, so PoData must be
        // Serializable. The id string is written last.
        parcel.writeSerializable(this.purchaseDetail);
        parcel.writeString(this.orderId);
    }

    public static final class Creator implements Parcelable.Creator<FTLOrderDetailsData> {
        @Override
        @NotNull
        public FTLOrderDetailsData createFromParcel(@NotNull Parcel parcel) {
            Invoice invoiceValue;
            if (parcel.readInt() == 0) {
                invoiceValue = null;
            } else {
                invoiceValue = Invoice.CREATOR.createFromParcel(parcel);
            }

            OrderDetail detailValue;
            if (parcel.readInt() == 0) {
                detailValue = null;
            } else {
                detailValue = OrderDetail.CREATOR.createFromParcel(parcel);
            }

            // Whatever readSerializable returns is cast to PoData, so this slot must hold a
            // PoData. The readString in the argument list runs after it and yields orderId.
            PoData purchaseValue = (PoData) parcel.readSerializable();
            return new FTLOrderDetailsData(invoiceValue, detailValue, purchaseValue, parcel.readString());
        }

        @Override
        @NotNull
        public FTLOrderDetailsData[] newArray(int size) {
            return new FTLOrderDetailsData[size];
        }
    }
}
