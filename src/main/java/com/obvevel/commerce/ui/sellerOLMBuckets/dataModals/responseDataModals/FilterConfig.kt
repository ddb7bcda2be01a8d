package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** The filter of one bucket: its sections. */
data class FilterConfig(
    @SerializedName("bucketName") var bucketName: String? = null,
    @SerializedName("filterConfig") var filterConfig: ArrayList<FilterConfigData>? = null
) : Parcelable {
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readArrayList(FilterConfigData::class.java.classLoader) as ArrayList<FilterConfigData>?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bucketName)
        parcel.writeList(filterConfig)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FilterConfig> {
        override fun createFromParcel(parcel: Parcel): FilterConfig = FilterConfig(parcel)

        override fun newArray(size: Int): Array<FilterConfig?> = arrayOfNulls(size)
    }
}
