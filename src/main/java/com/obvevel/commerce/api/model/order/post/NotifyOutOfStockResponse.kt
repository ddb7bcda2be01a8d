/*
 * Wraps the single success flag of an out-of-stock notification reply so it can be parsed by Gson
 * and passed as a Parcelable. The flag is written as one int, and Creator turns it back into a
 * Boolean.
 */
package com.obvevel.commerce.api.model.order.post

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotifyOutOfStockResponse(
        @SerializedName("success") var success: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is encoded as 1 for true and 0 for false.
        parcel.writeInt(if (success) 1 else 0)
    }

    class Creator : Parcelable.Creator<NotifyOutOfStockResponse> {
        override fun createFromParcel(parcel: Parcel): NotifyOutOfStockResponse {
            // Any non-zero int is read as true, so 1 round-trips to true.
            return NotifyOutOfStockResponse(
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<NotifyOutOfStockResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotifyOutOfStockResponse> = Creator()
    }
}
