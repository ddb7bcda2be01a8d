/*
 * Response model holding banner entries, filter configs and an optional info message, filled by
 * Gson from the keys shown and passed between Android components as a Parcelable. The parcel
 * constructor and writeToParcel must stay mirror images of each other. Both use the same order:
 * banner count, each banner, filter count, each filter, then the message.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ConfigData(
    @SerializedName("banners")
    val banners: ArrayList<Banners> = arrayListOf(),

    @SerializedName("filters")
    val filters: ArrayList<FilterConfig> = arrayListOf(),

    @SerializedName("infoMessage")
    val infoMessage: String? = null

): Parcelable {
    // Lists are stored as a size followed by each element's own parcel data
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            ArrayList<Banners>(size).apply { repeat(size) { add(Banners.CREATOR.createFromParcel(parcel)) } }
        },
        parcel.readInt().let { size ->
            ArrayList<FilterConfig>(size).apply { repeat(size) { add(FilterConfig.CREATOR.createFromParcel(parcel)) } }
        },
        parcel.readString()) {
    }

    /**
     * Each element writes itself and is read back by its own class's CREATOR, so the Banners and
     * FilterConfig parcel formats must match this. For example, two banners and no filters write
     * 2, banner A, banner B, 0, message.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(banners.size)
        banners.forEach { it.writeToParcel(this, flags) }
        writeInt(filters.size)
        filters.forEach { it.writeToParcel(this, flags) }
        writeString(infoMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "ConfigData(banners=$banners, filters=$filters, infoMessage=$infoMessage)"
    }

    /**
     * Android looks up this CREATOR to rebuild instances; newArray returns an array of the
     * requested size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<ConfigData> {
        override fun createFromParcel(parcel: Parcel): ConfigData {
            return ConfigData(parcel)
        }

        override fun newArray(size: Int): Array<ConfigData?> {
            return arrayOfNulls(size)
        }
    }
}
