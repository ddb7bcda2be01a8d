/*
 * Holds a GST entry's id and percentage as strings, mapped from JSON by Gson and parcelled as two
 * strings; a null string read back from the parcel becomes empty.
 */
package com.obvevel.commerce.api.model.catalog.category

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Gst(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("percentage")
    var percentage: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(percentage)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Gst> {
        override fun createFromParcel(parcel: Parcel): Gst {
            // Read order must match writeToParcel: id first, then percentage.
            return Gst(
                parcel.readString() ?: "",
                parcel.readString() ?: ""
            )
        }

        override fun newArray(size: Int): Array<Gst?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Gst> = Creator()
    }
}
