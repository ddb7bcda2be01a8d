/*
 * Carries one page of campaign details plus paging counts and request metadata, filled by Gson
 * from the serialized names and passed between Android components as a Parcelable. writeToParcel
 * and Creator.createFromParcel must use the same field order: list size, each detail, the three
 * counts, then the two nullable strings.
 */
package com.obvevel.commerce.api.model.campaigns

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class MyCampaignsData(
    @SerializedName(value = "list")
    var list: List<MyCampaignsDetail> = listOf(),
    @SerializedName(value = "totalPages")
    var totalPages: Int = 0,
    @SerializedName(value = "totalPageSize")
    var totalPageSize: Int = 0,
    @SerializedName(value = "totalElements")
    var totalElements: Int = 0,
    @SerializedName(value = "requestId")
    var requestId: String? = null,
    @SerializedName(value = "timestamp")
    var timestamp: String? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // List is written as its size followed by each element
        parcel.writeInt(list.size)
        for (detail in list) {
            // Each detail writes its own fields inline with no type marker, so the reader must use
            // MyCampaignsDetail's creator directly.
            detail.writeToParcel(parcel, flags)
        }
        parcel.writeInt(totalPages)
        parcel.writeInt(totalPageSize)
        parcel.writeInt(totalElements)
        parcel.writeString(requestId)
        parcel.writeString(timestamp)
    }

    class Creator : Parcelable.Creator<MyCampaignsData> {
        override fun createFromParcel(parcel: Parcel): MyCampaignsData {
            val size = parcel.readInt()
            val list = ArrayList<MyCampaignsDetail>(size)
            for (i in 0 until size) {
                // parcelableCreator looks up the CREATOR of MyCampaignsDetail, which reads exactly
                // what its writeToParcel wrote.
                list.add(parcelableCreator<MyCampaignsDetail>().createFromParcel(parcel))
            }
            // The reads must follow the write order, because ints read in the wrong order are
            // silently assigned to the wrong fields.
            val totalPages = parcel.readInt()
            val totalPageSize = parcel.readInt()
            val totalElements = parcel.readInt()
            val requestId = parcel.readString()
            val timestamp = parcel.readString()
            return MyCampaignsData(list, totalPages, totalPageSize, totalElements, requestId, timestamp)
        }

        override fun newArray(size: Int): Array<MyCampaignsData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyCampaignsData> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }
}
