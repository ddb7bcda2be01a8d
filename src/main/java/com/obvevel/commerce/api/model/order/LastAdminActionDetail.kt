/*
 * Carries the fields of one admin action and moves it between Android components as a Parcelable,
 * with Gson mapping each field to the JSON key in its SerializedName. writeToParcel writes seven
 * strings or string lists and then the two media lists in a fixed order. The Parcel constructor
 * reads them back in that same order, using readMediaMetaList for both lists. A field that is
 * added or moved must change on both sides together, or every later read gets the wrong bytes.
 */
package com.obvevel.commerce.api.model.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LastAdminActionDetail(
    @SerializedName("remarks")
    var remarks: String? = null,

    @SerializedName("reason")
    var reasonList: List<String>? = null,

    @SerializedName("actionBy")
    var actionBy: String? = null,

    @SerializedName("actionByUserName")
    var actionByUserName: String? = null,

    @SerializedName("actionDate")
    var actionDate: String? = null,

    @SerializedName("actionPerformedBy")
    var actionPerformedBy: String? = null,

    @SerializedName("operationType")
    var operationType: String? = null,

    @SerializedName("buyerUploadedInsufficientMediaMeta")
    var buyerUploadedInsufficientMediaMeta: ArrayList<CommonUploadedMediaMeta> = arrayListOf(),

    @SerializedName("adminUploadedInsufficientMediaMeta")
    var adminUploadedInsufficientMediaMeta: ArrayList<CommonUploadedMediaMeta> = arrayListOf()

) : Parcelable {

    /**
     * Reads in exactly the order writeToParcel writes. A reasonList written as null comes back
     * null from createStringArrayList.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        readMediaMetaList(parcel),
        readMediaMetaList(parcel))

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(remarks)
        writeStringList(reasonList)
        writeString(actionBy)
        writeString(actionByUserName)
        writeString(actionDate)
        writeString(actionPerformedBy)
        writeString(operationType)
        // Media lists are written as their size followed by each item's own parcel data
        writeInt(buyerUploadedInsufficientMediaMeta.size)
        for (item in buyerUploadedInsufficientMediaMeta) {
            item.writeToParcel(this, flags)
        }
        writeInt(adminUploadedInsufficientMediaMeta.size)
        for (item in adminUploadedInsufficientMediaMeta) {
            item.writeToParcel(this, flags)
        }
    }

    /**
     * Returns zero because the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LastAdminActionDetail> {
        override fun createFromParcel(parcel: Parcel): LastAdminActionDetail {
            return LastAdminActionDetail(parcel)
        }

        override fun newArray(size: Int): Array<LastAdminActionDetail?> {
            return arrayOfNulls(size)
        }

        /**
         * Reads the count written by writeToParcel, then builds that many items with the media
         * CREATOR. A count of 2 gives two createFromParcel calls, and a count of 0 returns an
         * empty list without reading further. A negative count makes the ArrayList constructor
         * throw.
         */
        private fun readMediaMetaList(parcel: Parcel): ArrayList<CommonUploadedMediaMeta> {
            val size = parcel.readInt()
            val list = ArrayList<CommonUploadedMediaMeta>(size)
            var index = 0
            while (index != size) {
                list.add(CommonUploadedMediaMeta.CREATOR.createFromParcel(parcel))
                index++
            }
            return list
        }
    }

}
