/*
 * Wraps a list of string values from JSON and parcels it with writeStringList, reading it back
 * with createStringArrayList.
 */
package com.obvevel.commerce.api.model.catalog.category

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Metadata(
    @SerializedName("values")
    var values: List<String> = emptyList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(values)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Metadata> {
        override fun createFromParcel(parcel: Parcel): Metadata {
            // A null list read back becomes an empty mutable list, so values is never null after
            // unparceling.
            return Metadata(
                parcel.createStringArrayList() ?: mutableListOf()
            )
        }

        override fun newArray(size: Int): Array<Metadata?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Metadata> = Creator()
    }
}
