/*
 * Wraps a list of order id strings, defaulting to an empty list, so Gson can parse it and Android
 * can parcel it. writeToParcel stores the list with the platform string-list writer, and Creator
 * rebuilds it with the matching reader.
 */
package com.obvevel.commerce.api.model.order.post

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class OrdersList(
    @SerializedName("orderIds") var orderIds: List<String> = mutableListOf()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The list is written as a count followed by each string, for the matching reader.
        parcel.writeStringList(orderIds)
    }

    /**
     * Creator for the [Parcelable] interface
     */
    class Creator : Parcelable.Creator<OrdersList> {
        override fun createFromParcel(parcel: Parcel): OrdersList {
            // The !! throws if the list reads back as null.
            return OrdersList(parcel.createStringArrayList()!!)
        }

        override fun newArray(size: Int): Array<OrdersList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrdersList> = Creator()
    }
}
