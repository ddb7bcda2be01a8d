/*
 * Carries the order-split request under Gson field names and lets it pass between Android
 * components as a Parcelable. writeToParcel flattens the ids, the flag and the quantity list in a
 * fixed order, and Creator.createFromParcel must read them back in exactly that order.
 */
package com.obvevel.commerce.api.model.order.post

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Data class for the FTL order split request
 */
data class FTLOrderSplitRequest (

    @SerializedName("parentOrderId") var parentOrderId: String,
    @SerializedName("parentPurchaseId") var parentPurchaseId: String,
    @SerializedName("sellerId") var sellerId: String,
    @SerializedName("buyerId") var buyerId: String,
    @SerializedName("splitRequired") var splitRequired: Boolean,
    @SerializedName("parentOrderQuantity") var parentOrderQuantity: MutableList<ParentOrderQuantity>

) : Parcelable {

    //region Parcelable Implementation

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(parentOrderId)
        parcel.writeString(parentPurchaseId)
        parcel.writeString(sellerId)
        parcel.writeString(buyerId)
        // The flag is stored as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (splitRequired) 1 else 0)
        // List is written as its size followed by each item
        parcel.writeInt(parentOrderQuantity.size)
        for (quantity in parentOrderQuantity) {
            // Each item writes itself inline with no type marker, so two items become size 2
            // followed by the two item bodies.
            quantity.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FTLOrderSplitRequest> {
        override fun createFromParcel(parcel: Parcel): FTLOrderSplitRequest {
            // Arguments mirror the write order, so reordering either side shifts every later
            // field; each !! throws if a string reads back null.
            return FTLOrderSplitRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt().let { size ->
                    ArrayList<ParentOrderQuantity>(size).apply {
                        // Reads exactly size items through ParentOrderQuantity.CREATOR, consuming
                        // what the matching writeToParcel calls produced.
                        repeat(size) { add(ParentOrderQuantity.CREATOR.createFromParcel(parcel)) }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<FTLOrderSplitRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FTLOrderSplitRequest> = Creator()
    }

    //endregion
}
