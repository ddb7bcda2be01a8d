/*
 * Holds the parent and child order ids and states returned after an order split, readable by Gson
 * and passable as a Parcelable. The four strings are written in declaration order, and the nested
 * Creator rebuilds them in that same order. CREATOR exposes the Creator to the framework.
 */
package com.obvevel.commerce.api.model.order.post

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * FTL Order Split Response Data
 */
data class FTLOrderSplitResponseData(
        @SerializedName("parentOrderId") var parentOrderId: String,
        @SerializedName("parentOrderState") var parentOrderState: String,
        @SerializedName("childOrderId") var childOrderId: String,
        @SerializedName("childOrderState") var childOrderState: String
) : Parcelable {

    //region Parcelable Implementation

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This sequence is the wire layout, and createFromParcel depends on it position by
        // position.
        parcel.writeString(parentOrderId)
        parcel.writeString(parentOrderState)
        parcel.writeString(childOrderId)
        parcel.writeString(childOrderState)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Creator for the [Parcelable] interface
     */
    class Creator : Parcelable.Creator<FTLOrderSplitResponseData> {
        override fun createFromParcel(parcel: Parcel): FTLOrderSplitResponseData {
            // Each !! throws if the parcel holds a null where a string was expected.
            return FTLOrderSplitResponseData(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FTLOrderSplitResponseData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FTLOrderSplitResponseData> = Creator()
    }

    //endregion
}
