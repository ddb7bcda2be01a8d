/*
 * Gson-mapped filter of one bucket that implements Parcelable by hand. writeToParcel writes the
 * section list and then the bucket name, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** The filter of one bucket: its sections. */
data class FilterConfig(
    @SerializedName("filterConfig") var filterConfig: ArrayList<FilterConfigData>? = null,
    @SerializedName("bucketName") var bucketName: String? = null
) : Parcelable {
    /**
     * Uses FilterConfigData's class loader to rebuild its parcelable elements. The cast is
     * unchecked, so element types are not verified.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readArrayList(FilterConfigData::class.java.classLoader) as ArrayList<FilterConfigData>?,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list is written as null, and readArrayList returns null for it, so filterConfig
        // stays null across the round trip.
        parcel.writeList(filterConfig)
        parcel.writeString(bucketName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FilterConfig> {
        override fun createFromParcel(parcel: Parcel): FilterConfig = FilterConfig(parcel)

        override fun newArray(size: Int): Array<FilterConfig?> = arrayOfNulls(size)
    }
}
